/*
 * Binds a settings row on a ConstraintLayout root with a title, summary and MaterialSwitch,
 * exposing them as fields. inflate creates the tree and delegates to bind, which finds each child
 * in a fixed order and stops at the first one absent. The holder is immutable, so a different row
 * needs its own bind call.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.daltadex.teams.R;

public final class PreferenceUcSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MaterialSwitch switchWidget;

  @NonNull
  public final TextView title;

  private PreferenceUcSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView summary, @NonNull MaterialSwitch switchWidget, @NonNull TextView title) {
    this.rootView = rootView;
    this.summary = summary;
    this.switchWidget = switchWidget;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceUcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceUcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent, when given, only supplies layout params and
    // addView below does the attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.preference_uc_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceUcSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // All three ids here, the switch included, are framework ids from android.R.id, so the
      // layout must use exactly those ids.
      id = android.R.id.switch_widget;
      MaterialSwitch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PreferenceUcSettingsBinding((ConstraintLayout) rootView, summary, switchWidget,
          title);
    }
    // getResourceName returns the package:type/entry form; a missing title yields the message
    // "Missing required view with ID: android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
