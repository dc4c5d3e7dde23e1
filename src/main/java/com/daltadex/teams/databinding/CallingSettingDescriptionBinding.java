/*
 * Binds the calling setting description layout, a ConstraintLayout root holding one required
 * description TextView. inflate creates the views and hands them to bind. bind returns a binding
 * only when the description child is found, and otherwise throws NullPointerException naming the
 * missing id.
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

import com.daltadex.teams.R;

public final class CallingSettingDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  private CallingSettingDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root stays detached until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a parent, if given, supplies layout parameters; addView attaches the
    // root only when asked. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.calling_setting_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingSettingDescriptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The success path returns from inside the labeled block, so the code after the block runs
    // only when the lookup failed.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CallingSettingDescriptionBinding((ConstraintLayout) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
