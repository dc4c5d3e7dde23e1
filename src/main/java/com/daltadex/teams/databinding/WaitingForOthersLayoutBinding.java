/*
 * Binds the waiting-for-others layout, whose merge root inflates straight into the
 * WaitingForOthersLayout frame that passes itself as the parent: the title and the invite and
 * share-meeting-link buttons. bind fails fast with the missing view's resource name.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class WaitingForOthersLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final Button shareMeetingLinkButton;

  @NonNull
  public final TextView waitingForOthersText;

  private WaitingForOthersLayoutBinding(@NonNull View rootView, @NonNull Button inviteButton,
      @NonNull Button shareMeetingLinkButton, @NonNull TextView waitingForOthersText) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.shareMeetingLinkButton = shareMeetingLinkButton;
    this.waitingForOthersText = waitingForOthersText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A merge layout has no root of its own: it is inflated into [parent], which becomes the root. */
  @NonNull
  public static WaitingForOthersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.waiting_for_others_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WaitingForOthersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invite_button;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }
      id = R.id.share_meeting_link_button;
      Button shareMeetingLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMeetingLinkButton == null) {
        break missingId;
      }
      id = R.id.waiting_for_others_text;
      TextView waitingForOthersText = ViewBindings.findChildViewById(rootView, id);
      if (waitingForOthersText == null) {
        break missingId;
      }
      return new WaitingForOthersLayoutBinding(rootView, inviteButton, shareMeetingLinkButton,
          waitingForOthersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
