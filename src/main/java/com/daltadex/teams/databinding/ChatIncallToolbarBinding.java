/*
 * Binds the in-call toolbar's chat button: its container and the unread-messages badge. The root is the chatContainer itself (the
 * include in incall_toolbar gives it the include's id), and bind looks up the unreadChatBadge in it,
 * throwing with the missing id's name when it is not there.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class ChatIncallToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final View unreadChatBadge;

  private ChatIncallToolbarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout chatContainer, @NonNull View unreadChatBadge) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.unreadChatBadge = unreadChatBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncallToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncallToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_incall_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncallToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout chatContainer = (FrameLayout) rootView;

      id = R.id.unread_chat_badge;
      View unreadChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadChatBadge == null) {
        break missingId;
      }

      return new ChatIncallToolbarBinding((FrameLayout) rootView, chatContainer, unreadChatBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
