/*
 * Holds direct references to the views of the caption highlight list item, each found once by id
 * when the layout is bound. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and passes the root to bind. bind looks up each required child by id and
 * builds the holder only when all of them are found. Otherwise it throws an exception that names
 * the missing id.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.avatars.AvatarView;

public final class ListItemCaptionHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * The root LinearLayout itself under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout displayNameContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView timestamp;

  private ListItemCaptionHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout container,
      @NonNull TextView content, @NonNull TextView displayName,
      @NonNull LinearLayout displayNameContainer, @NonNull TextView label,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.content = content;
    this.displayName = displayName;
    this.displayNameContainer = displayNameContainer;
    this.label = label;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaptionHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaptionHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters while this method decides whether to
    // attach.
    View root = inflater.inflate(R.layout.list_item_caption_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaptionHighlightBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each missing view breaks out of the labeled block to the throw below, so the constructor is
    // never reached.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // No lookup is done here. The container is the root view, so this cast requires the layout's
      // root to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_name_container;
      LinearLayout displayNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayNameContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      return new ListItemCaptionHighlightBinding((LinearLayout) rootView, avatarView, container,
          content, displayName, displayNameContainer, label, timestamp);
    }
    // Example: if the label view is absent, id still equals R.id.label when the break runs, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
