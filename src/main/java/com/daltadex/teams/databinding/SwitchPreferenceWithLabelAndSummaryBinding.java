/*
 * Exposes the title, summary and switch of a LinearLayout-rooted preference row as fields. inflate
 * builds the tree, and bind resolves summary, switchWidget and title in that order, building the
 * holder only when all three exist. getRoot returns the LinearLayout for placing in a hierarchy.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public final class SwitchPreferenceWithLabelAndSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MaterialSwitch switchWidget;

  @NonNull
  public final TextView title;

  private SwitchPreferenceWithLabelAndSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summary, @NonNull MaterialSwitch switchWidget, @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPreferenceWithLabelAndSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPreferenceWithLabelAndSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attach false even when a parent is given, so attaching happens only
    // through addView, which runs before bind.
    View root = inflater.inflate(R.layout.switch_preference_with_label_and_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPreferenceWithLabelAndSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Unlike summary and title, which use framework ids, the switch is found by the app's
      // R.id.switchWidget, so a layout that puts android.R.id.switch_widget on it fails here.
      id = R.id.switchWidget;
      MaterialSwitch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchPreferenceWithLabelAndSummaryBinding((LinearLayout) rootView, summary,
          switchWidget, title);
    }
    // Reached only through a break, so id is always the first id not found; for example, summary
    // present but no switch gives a name ending in id/switchWidget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
