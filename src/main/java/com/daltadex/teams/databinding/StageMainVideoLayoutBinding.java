/*
 * Binds the main stage tile's layout, whose merge root inflates straight into the
 * StageMainVideoLayout that passes itself as the parent: the participant video view, the share
 * view and the waiting-for-others panel. bind fails fast with the missing view's resource name.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;
import com.daltadex.teams.ui.calls.incall.videolayout.RemoteShareView;
import com.daltadex.teams.ui.calls.incall.videolayout.RemoteVideoView;
import com.daltadex.teams.ui.calls.incall.videolayout.WaitingForOthersLayout;

public final class StageMainVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RemoteShareView remoteShareView;

  @NonNull
  public final RemoteVideoView remoteVideoView;

  @NonNull
  public final WaitingForOthersLayout waitingForOthersView;

  private StageMainVideoLayoutBinding(@NonNull View rootView, @NonNull RemoteShareView remoteShareView,
      @NonNull RemoteVideoView remoteVideoView, @NonNull WaitingForOthersLayout waitingForOthersView) {
    this.rootView = rootView;
    this.remoteShareView = remoteShareView;
    this.remoteVideoView = remoteVideoView;
    this.waitingForOthersView = waitingForOthersView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A merge layout has no root of its own: it is inflated into [parent], which becomes the root. */
  @NonNull
  public static StageMainVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.stage_main_video_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static StageMainVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remote_share_view;
      RemoteShareView remoteShareView = ViewBindings.findChildViewById(rootView, id);
      if (remoteShareView == null) {
        break missingId;
      }
      id = R.id.remote_video_view;
      RemoteVideoView remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }
      id = R.id.waiting_for_others_view;
      WaitingForOthersLayout waitingForOthersView = ViewBindings.findChildViewById(rootView, id);
      if (waitingForOthersView == null) {
        break missingId;
      }
      return new StageMainVideoLayoutBinding(rootView, remoteShareView, remoteVideoView,
          waitingForOthersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
