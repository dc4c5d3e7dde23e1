/*
 * Collects the animation, body text and title of the stage_fte layout into one immutable holder
 * rooted at a ConstraintLayout. inflate turns the layout into views, and bind pulls out each child
 * by id in the order animation, text, title. Callers keep the returned binding, reach the views
 * through its fields and use getRoot for the view to place in a hierarchy.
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

import com.airbnb.lottie.LottieAnimationView;
import com.daltadex.teams.R;

public final class StageLayoutFteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView stageFteAnimation;

  @NonNull
  public final TextView stageFteText;

  @NonNull
  public final TextView stageFteTitle;

  private StageLayoutFteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView stageFteAnimation, @NonNull TextView stageFteText,
      @NonNull TextView stageFteTitle) {
    this.rootView = rootView;
    this.stageFteAnimation = stageFteAnimation;
    this.stageFteText = stageFteText;
    this.stageFteTitle = stageFteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StageLayoutFteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StageLayoutFteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets layout params come from it; the binding
    // is then built the same way whether or not addView ran.
    View root = inflater.inflate(R.layout.stage_layout_fte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StageLayoutFteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.stage_fte_animation;
      LottieAnimationView stageFteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stageFteAnimation == null) {
        break missingId;
      }

      id = R.id.stage_fte_text;
      TextView stageFteText = ViewBindings.findChildViewById(rootView, id);
      if (stageFteText == null) {
        break missingId;
      }

      id = R.id.stage_fte_title;
      TextView stageFteTitle = ViewBindings.findChildViewById(rootView, id);
      if (stageFteTitle == null) {
        // Reached only after the animation and text were found, so id is R.id.stage_fte_title when
        // the title is the missing view.
        break missingId;
      }

      return new StageLayoutFteBinding((ConstraintLayout) rootView, stageFteAnimation, stageFteText,
          stageFteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
