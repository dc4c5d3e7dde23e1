/*
 * Gives field access to the arrow image and the interpretation note text of the Simutaneous
 * interpretation pop layout, whose root is a LinearLayout. inflate builds the tree and calls bind,
 * which looks up arrow_view and then interpretationNote. It constructs the holder only when both
 * exist.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class SimutaneousInterpretationPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView interpretationNote;

  private SimutaneousInterpretationPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull TextView interpretationNote) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.interpretationNote = interpretationNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimutaneousInterpretationPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimutaneousInterpretationPopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; only the explicit addView below does, and only when the flag is
    // true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.simutaneous_interpretation_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimutaneousInterpretationPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        // Jumps past the return with id set to R.id.arrow_view, so interpretationNote is never
        // searched and the message names the arrow.
        break missingId;
      }

      id = R.id.interpretationNote;
      TextView interpretationNote = ViewBindings.findChildViewById(rootView, id);
      if (interpretationNote == null) {
        break missingId;
      }

      // The root itself is not looked up; bind throws ClassCastException if it is not a
      // LinearLayout.
      return new SimutaneousInterpretationPopLayoutBinding((LinearLayout) rootView, arrowView,
          interpretationNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
