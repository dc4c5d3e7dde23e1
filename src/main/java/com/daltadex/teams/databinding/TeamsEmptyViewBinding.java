/*
 * Binds the empty-list view, made of a header, body text and image on a ConstraintLayout root.
 * inflate creates the views, and bind finds each by its app id in the order body, header, image.
 * It builds the holder only when all three are present. The fields are final, so a binding always
 * refers to the tree it was built from.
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

public final class TeamsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySpaceListBody;

  @NonNull
  public final TextView emptySpaceListHeader;

  @NonNull
  public final ImageView emptySpaceListImg;

  private TeamsEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySpaceListBody, @NonNull TextView emptySpaceListHeader,
      @NonNull ImageView emptySpaceListImg) {
    this.rootView = rootView;
    this.emptySpaceListBody = emptySpaceListBody;
    this.emptySpaceListHeader = emptySpaceListHeader;
    this.emptySpaceListImg = emptySpaceListImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does so when asked, and it needs a non-null
    // parent to do it.
    View root = inflater.inflate(R.layout.teams_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptySpaceListBody;
      TextView emptySpaceListBody = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceListBody == null) {
        // Order matters only for reporting: if both body and header are absent, the error names
        // the body because it is checked first.
        break missingId;
      }

      id = R.id.emptySpaceListHeader;
      TextView emptySpaceListHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceListHeader == null) {
        break missingId;
      }

      id = R.id.emptySpaceListImg;
      ImageView emptySpaceListImg = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceListImg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here even when all three children exist.
      return new TeamsEmptyViewBinding((ConstraintLayout) rootView, emptySpaceListBody,
          emptySpaceListHeader, emptySpaceListImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
