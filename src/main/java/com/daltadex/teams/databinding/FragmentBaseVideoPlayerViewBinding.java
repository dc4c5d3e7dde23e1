/*
 * Binds the video player overlay layout without data binding: bind looks up each required child by
 * id and returns a holder of direct references, and inflate inflates
 * fragment_base_video_player_view and then binds it. There is no observing or rebinding, so the
 * references are fixed for the life of the holder. getRoot returns the constraint layout the
 * lookups started from.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.daltadex.teams.R;

public final class FragmentBaseVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingLabel;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final PlayerView media3PlayerView;

  @NonNull
  public final MaterialButton overlayPausePlay;

  @NonNull
  public final MaterialButton overlaySeekBackward;

  @NonNull
  public final MaterialButton overlaySeekForward;

  @NonNull
  public final AppCompatImageView prepareAndPlay;

  @NonNull
  public final FrameLayout videoControlsOverlay;

  private FragmentBaseVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingLabel, @NonNull ProgressBar loadingProgressBar,
      @NonNull PlayerView media3PlayerView, @NonNull MaterialButton overlayPausePlay,
      @NonNull MaterialButton overlaySeekBackward, @NonNull MaterialButton overlaySeekForward,
      @NonNull AppCompatImageView prepareAndPlay, @NonNull FrameLayout videoControlsOverlay) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.loadingProgressBar = loadingProgressBar;
    this.media3PlayerView = media3PlayerView;
    this.overlayPausePlay = overlayPausePlay;
    this.overlaySeekBackward = overlaySeekBackward;
    this.overlaySeekForward = overlaySeekForward;
    this.prepareAndPlay = prepareAndPlay;
    this.videoControlsOverlay = videoControlsOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new layout root rather than
    // parent, which bind needs; adding it afterwards with addView gives the same tree. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseVideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for any missing child: each lookup first stores its
    // id, so after a break id names the view that was not found.
    missingId: {
      id = R.id.loadingLabel;
      // findChildViewById searches below rootView; lookups run in this fixed order and the first
      // null aborts binding, so only the first missing view is reported.
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.media3PlayerView;
      PlayerView media3PlayerView = ViewBindings.findChildViewById(rootView, id);
      if (media3PlayerView == null) {
        break missingId;
      }

      id = R.id.overlay_pause_play;
      MaterialButton overlayPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (overlayPausePlay == null) {
        break missingId;
      }

      id = R.id.overlay_seek_backward;
      MaterialButton overlaySeekBackward = ViewBindings.findChildViewById(rootView, id);
      if (overlaySeekBackward == null) {
        break missingId;
      }

      id = R.id.overlay_seek_forward;
      MaterialButton overlaySeekForward = ViewBindings.findChildViewById(rootView, id);
      if (overlaySeekForward == null) {
        break missingId;
      }

      id = R.id.prepareAndPlay;
      AppCompatImageView prepareAndPlay = ViewBindings.findChildViewById(rootView, id);
      if (prepareAndPlay == null) {
        break missingId;
      }

      id = R.id.video_controls_overlay;
      FrameLayout videoControlsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoControlsOverlay == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child exists.
      return new FragmentBaseVideoPlayerViewBinding((ConstraintLayout) rootView, loadingLabel,
          loadingProgressBar, media3PlayerView, overlayPausePlay, overlaySeekBackward,
          overlaySeekForward, prepareAndPlay, videoControlsOverlay);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the error
    // is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
