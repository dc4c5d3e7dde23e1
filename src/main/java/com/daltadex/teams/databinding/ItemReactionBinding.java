/*
 * Binds a reaction item laid out in a ConstraintLayout, exposing a divider view and the emoji
 * ImageButton. Both inflate overloads lead into bind. bind looks the two children up by id, in
 * order. It either returns a binding with all fields set or throws naming the first id not found.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class ItemReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View reactionDivider;

  @NonNull
  public final ImageButton reactionEmoji;

  private ItemReactionBinding(@NonNull ConstraintLayout rootView, @NonNull View reactionDivider,
      @NonNull ImageButton reactionEmoji) {
    this.rootView = rootView;
    this.reactionDivider = reactionDivider;
    this.reactionEmoji = reactionEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The divider is held as a plain View, so any view class carrying this id satisfies the
      // lookup.
      id = R.id.reactionDivider;
      View reactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (reactionDivider == null) {
        break missingId;
      }

      // If the divider was present but the emoji is missing, id now holds reactionEmoji, and that
      // is the name reported in the exception.
      id = R.id.reactionEmoji;
      ImageButton reactionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmoji == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new ItemReactionBinding((ConstraintLayout) rootView, reactionDivider, reactionEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
