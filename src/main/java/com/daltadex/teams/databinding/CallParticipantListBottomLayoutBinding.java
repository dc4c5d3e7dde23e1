/*
 * Holds typed references to the views of the call_participant_list_bottom_layout layout, the bar
 * under a call's participant list: the mute control, the more control, ask for help and the
 * breakout assignment control. inflate inflates the layout, optionally into a parent, and hands its
 * root to bind, which looks up each control by id and fails on the first one missing.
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

public final class CallParticipantListBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askForHelp;

  @NonNull
  public final TextView breakoutAssignmentControl;

  @NonNull
  public final TextView moreControl;

  @NonNull
  public final TextView muteControl;

  private CallParticipantListBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView askForHelp,
      @NonNull TextView breakoutAssignmentControl, @NonNull TextView moreControl, @NonNull TextView muteControl) {
    this.rootView = rootView;
    this.askForHelp = askForHelp;
    this.breakoutAssignmentControl = breakoutAssignmentControl;
    this.moreControl = moreControl;
    this.muteControl = muteControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallParticipantListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_participant_list_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallParticipantListBottomLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.ask_for_help;
    TextView askForHelp = ViewBindings.findChildViewById(rootView, id);
    if (askForHelp != null) {
      id = R.id.breakout_assignment_control;
      TextView breakoutAssignmentControl = ViewBindings.findChildViewById(rootView, id);
      if (breakoutAssignmentControl != null) {
        id = R.id.more_control;
        TextView moreControl = ViewBindings.findChildViewById(rootView, id);
        if (moreControl != null) {
          id = R.id.mute_control;
          TextView muteControl = ViewBindings.findChildViewById(rootView, id);
          if (muteControl != null) {
            return new CallParticipantListBottomLayoutBinding((LinearLayout) rootView, askForHelp,
                breakoutAssignmentControl, moreControl, muteControl);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
