/*
 * Binds the in-call status strip's layout, whose merge root inflates straight into the
 * StatusIndicatorLayout that passes itself as the parent: the label, the indicator icons and the
 * media statistics line. bind fails fast with the missing view's resource name.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

/**
 * Holds nine views found under the root, each one non-null once bind returns. The root is the
 * parent the merge layout went into, so it is typed as a plain View.
 */
public final class CallStatusIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView aiAssistantIcon;

  @NonNull
  public final TextView analysisInfo;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView mediaQualityIndicatorIcon;

  @NonNull
  public final ImageView meetingLivestreamIcon;

  @NonNull
  public final ImageView meetingLockIcon;

  @NonNull
  public final ImageView meetingRecorderIcon;

  @NonNull
  public final ImageView microphoneMutedIcon;

  @NonNull
  public final ImageView saveTranscriptIcon;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private CallStatusIndicatorLayoutBinding(@NonNull View rootView, @NonNull ImageView aiAssistantIcon,
      @NonNull TextView analysisInfo, @NonNull TextView infoText,
      @NonNull ImageView mediaQualityIndicatorIcon, @NonNull ImageView meetingLivestreamIcon,
      @NonNull ImageView meetingLockIcon, @NonNull ImageView meetingRecorderIcon,
      @NonNull ImageView microphoneMutedIcon, @NonNull ImageView saveTranscriptIcon) {
    this.rootView = rootView;
    this.aiAssistantIcon = aiAssistantIcon;
    this.analysisInfo = analysisInfo;
    this.infoText = infoText;
    this.mediaQualityIndicatorIcon = mediaQualityIndicatorIcon;
    this.meetingLivestreamIcon = meetingLivestreamIcon;
    this.meetingLockIcon = meetingLockIcon;
    this.meetingRecorderIcon = meetingRecorderIcon;
    this.microphoneMutedIcon = microphoneMutedIcon;
    this.saveTranscriptIcon = saveTranscriptIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** A merge layout has no root of its own: it is inflated into [parent], which becomes the root. */
  @NonNull
  public static CallStatusIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the merged children to parent at once; a merge layout
    // cannot be inflated without a parent.
    inflater.inflate(R.layout.call_status_indicator_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CallStatusIndicatorLayoutBinding bind(@NonNull View rootView) {
    // This order must match the casts and constructor arguments below. Index 0 is the AI assistant
    // icon, 1 and 2 are the TextViews, and 3 to 8 are the other icons. Reordering one list without
    // the other gives a wrong cast or a wrong field.
    int[] ids = {R.id.ai_assistant_icon, R.id.analysis_info, R.id.info_text,
        R.id.media_quality_indicator_icon, R.id.meeting_livestream_icon, R.id.meeting_lock_icon,
        R.id.meeting_recorder_icon, R.id.microphone_muted_icon, R.id.save_transcript_icon};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing view ends the loop with its full resource name in the message. For
      // example, a layout without meeting_lock_icon fails at index 5, after five lookups have
      // succeeded.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A listed id on a view of another class throws ClassCastException here.
    return new CallStatusIndicatorLayoutBinding(rootView, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5],
        (ImageView) views[6], (ImageView) views[7], (ImageView) views[8]);
  }
}
