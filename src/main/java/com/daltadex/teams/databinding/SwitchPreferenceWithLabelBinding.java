/*
 * Exposes the switch and title of a LinearLayout-rooted row that has no summary view. inflate
 * produces the tree, and bind finds switchWidget then title, returning the holder only when both
 * exist.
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

public final class SwitchPreferenceWithLabelBinding implements ViewBinding {
  /**
   * Set from the bind argument after a LinearLayout cast; the public fields below are its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch switchWidget;

  @NonNull
  public final TextView title;

  private SwitchPreferenceWithLabelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch switchWidget, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchPreferenceWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchPreferenceWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent, when non-null, still provides layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.switch_preference_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchPreferenceWithLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switchWidget;
      MaterialSwitch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      // title uses the framework id android.R.id.title while the switch uses the app's
      // R.id.switchWidget, so the layout must mix both id sources.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SwitchPreferenceWithLabelBinding((LinearLayout) rootView, switchWidget, title);
    }
    // getResourceName turns the recorded id into package:type/entry form, for example
    // android:id/title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
