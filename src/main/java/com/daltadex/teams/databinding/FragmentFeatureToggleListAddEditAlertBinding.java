/*
 * Binds the alert layout used to add or edit a feature toggle, which has a name field and a value
 * field, each inside its own input layout, under a ConstraintLayout root. inflate produces the
 * view tree and bind resolves the four children in a fixed order, failing on the first one it
 * cannot find. The class holds only references, and reading or validating the entered text is left
 * to the caller.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.daltadex.teams.R;

public final class FragmentFeatureToggleListAddEditAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText featureToggleName;

  @NonNull
  public final TextInputLayout featureToggleNameLayout;

  @NonNull
  public final TextInputEditText featureToggleValue;

  @NonNull
  public final TextInputLayout featureToggleValueLayout;

  /**
   * The four views arrive already checked as non-null by bind, which is the only caller.
   */
  private FragmentFeatureToggleListAddEditAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText featureToggleName,
      @NonNull TextInputLayout featureToggleNameLayout,
      @NonNull TextInputEditText featureToggleValue,
      @NonNull TextInputLayout featureToggleValueLayout) {
    this.rootView = rootView;
    this.featureToggleName = featureToggleName;
    this.featureToggleNameLayout = featureToggleNameLayout;
    this.featureToggleValue = featureToggleValue;
    this.featureToggleValueLayout = featureToggleValueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureToggleListAddEditAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureToggleListAddEditAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The final argument is false even when attachToParent is true, because attaching happens
    // manually below. That way bind always receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_feature_toggle_list_add_edit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureToggleListAddEditAlertBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run name, name layout, value, value layout. If featureToggleValue is missing, id
    // holds R.id.featureToggleValue when the block is left, and the last lookup is skipped.
    missingId: {
      id = R.id.featureToggleName;
      TextInputEditText featureToggleName = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleName == null) {
        break missingId;
      }

      id = R.id.featureToggleNameLayout;
      TextInputLayout featureToggleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleNameLayout == null) {
        break missingId;
      }

      id = R.id.featureToggleValue;
      TextInputEditText featureToggleValue = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleValue == null) {
        break missingId;
      }

      id = R.id.featureToggleValueLayout;
      TextInputLayout featureToggleValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleValueLayout == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout. A view of any other
      // type passed to bind throws ClassCastException here, after all four lookups have succeeded.
      return new FragmentFeatureToggleListAddEditAlertBinding((ConstraintLayout) rootView,
          featureToggleName, featureToggleNameLayout, featureToggleValue, featureToggleValueLayout);
    }
    // Reached only through a break, so id always names a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
