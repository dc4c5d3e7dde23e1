/*
 * Binds the call-forward toolbar, a ConstraintLayout holding a title and cancel and save
 * TintableImageButtons. inflate builds the views, and bind resolves the children in order,
 * returning the holder only when all are found. containerToolbar is not a child but the root
 * itself, so it and getRoot return the same view.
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
import com.daltadex.teams.ui.views.TintableImageButton;

public final class ToolbarCallForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNumberTitle;

  @NonNull
  public final TintableImageButton cancelAddNumber;

  /**
   * Same object as rootView; exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout containerToolbar;

  @NonNull
  public final TintableImageButton saveAddNumber;

  private ToolbarCallForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNumberTitle, @NonNull TintableImageButton cancelAddNumber,
      @NonNull ConstraintLayout containerToolbar, @NonNull TintableImageButton saveAddNumber) {
    this.rootView = rootView;
    this.addNumberTitle = addNumberTitle;
    this.cancelAddNumber = cancelAddNumber;
    this.containerToolbar = containerToolbar;
    this.saveAddNumber = saveAddNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCallForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCallForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only supplies layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.toolbar_call_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCallForwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_number_title;
      TextView addNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (addNumberTitle == null) {
        break missingId;
      }

      id = R.id.cancel_add_number;
      // The view found at cancel_add_number must be a TintableImageButton or the assignment throws
      // ClassCastException.
      TintableImageButton cancelAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (cancelAddNumber == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused, so this step cannot fail, and a
      // missing save button is still reported as save_add_number.
      ConstraintLayout containerToolbar = (ConstraintLayout) rootView;

      id = R.id.save_add_number;
      TintableImageButton saveAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (saveAddNumber == null) {
        break missingId;
      }

      return new ToolbarCallForwardBinding((ConstraintLayout) rootView, addNumberTitle,
          cancelAddNumber, containerToolbar, saveAddNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
