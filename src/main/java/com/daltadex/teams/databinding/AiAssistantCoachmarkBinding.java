/*
 * Gives typed access to the coachmark layout's views through view binding, which has no rebind
 * cycle or dirty state. inflate creates the hierarchy and hands it to bind. bind looks up eight
 * child views by id, stops at the first one that is absent, and reports that view's resource name
 * in an exception. Only when all eight are found does it build the immutable holder, with getRoot
 * returning the LinearLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltadex.teams.R;

public final class AiAssistantCoachmarkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive it as the ViewBinding root and
   * not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView coachMarkBody;

  @NonNull
  public final TextView coachMarkTitle;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton hyperlinkBtn;

  @NonNull
  public final MaterialButton primaryBtn;

  private AiAssistantCoachmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowView,
      @NonNull MaterialButton closeBtn, @NonNull TextView coachMarkBody,
      @NonNull TextView coachMarkTitle, @NonNull ConstraintLayout contentView,
      @NonNull View divider, @NonNull MaterialButton hyperlinkBtn,
      @NonNull MaterialButton primaryBtn) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.closeBtn = closeBtn;
    this.coachMarkBody = coachMarkBody;
    this.coachMarkTitle = coachMarkTitle;
    this.contentView = contentView;
    this.divider = divider;
    this.hyperlinkBtn = hyperlinkBtn;
    this.primaryBtn = primaryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssistantCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiAssistantCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout's own root
    // even when a parent is given; attaching is done separately below.
    View root = inflater.inflate(R.layout.ai_assistant_coachmark, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAssistantCoachmarkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // Each absent view breaks out of this labeled block and skips the construction at the end. For
    // example, if close_btn is missing, arrow_view has already been found, id is close_btn, and
    // control jumps to the throw.
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coachMarkBody;
      TextView coachMarkBody = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkBody == null) {
        break missingId;
      }

      id = R.id.coachMarkTitle;
      TextView coachMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkTitle == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hyperlink_btn;
      MaterialButton hyperlinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (hyperlinkBtn == null) {
        break missingId;
      }

      id = R.id.primary_btn;
      MaterialButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all eight children were found.
      return new AiAssistantCoachmarkBinding((LinearLayout) rootView, arrowView, closeBtn,
          coachMarkBody, coachMarkTitle, contentView, divider, hyperlinkBtn, primaryBtn);
    }
    // Turns the numeric id into its resource name, so the message names the missing view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, in lookup order from arrow_view to primary_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
