/*
 * Binds the webcast status layout: a status image, status text and a webcast button under a
 * ConstraintLayout root. bind looks up the three children in a fixed order and stops at the first
 * one missing, reporting its resource name. The root also serves as webcastStatusContainer.
 * inflate creates the hierarchy and always passes it through bind.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class CallWebcastStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView webcastButton;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout webcastStatusContainer;

  private CallWebcastStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView statusImg,
      @NonNull TextView statusText, @NonNull TextView webcastButton,
      @NonNull ConstraintLayout webcastStatusContainer) {
    this.rootView = rootView;
    this.statusImg = statusImg;
    this.statusText = statusText;
    this.webcastButton = webcastButton;
    this.webcastStatusContainer = webcastStatusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallWebcastStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallWebcastStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only on request; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.call_webcast_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallWebcastStatusBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing. For
    // example, if status_text is absent, the error names status_text even though status_img was
    // found.
    missingId: {
      id = R.id.status_img;
      ImageView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.webcast_button;
      TextView webcastButton = ViewBindings.findChildViewById(rootView, id);
      if (webcastButton == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself and so cannot be missing.
      ConstraintLayout webcastStatusContainer = (ConstraintLayout) rootView;

      return new CallWebcastStatusBinding((ConstraintLayout) rootView, statusImg, statusText,
          webcastButton, webcastStatusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
