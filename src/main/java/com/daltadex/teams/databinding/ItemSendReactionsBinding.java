/*
 * Binds a send-reaction item: a FrameLayout root containing one required emoji ImageButton.
 * inflate creates the view, adds it to parent by hand when asked, and passes it to bind. bind
 * returns the binding only when the emoji child is found by id. Otherwise it throws a
 * NullPointerException carrying that id's resource name.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class ItemSendReactionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton reactionEmoji;

  private ItemSendReactionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton reactionEmoji) {
    this.rootView = rootView;
    this.reactionEmoji = reactionEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in this call and done separately, so the returned view is always the
    // inflated root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_send_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendReactionsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.reactionEmoji;
      ImageButton reactionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmoji == null) {
        break missingId;
      }

      return new ItemSendReactionsBinding((FrameLayout) rootView, reactionEmoji);
    }
    // With a single lookup, id can only be the reactionEmoji id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
