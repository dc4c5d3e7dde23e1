/*
 * Binds the host-assignment screen's layout to four typed view fields. inflate builds
 * fragment_meeting_assign_host and passes the result to bind, which checks each child in turn and
 * throws on the first one absent. All four views are required, so every field is non-null once
 * bind returns.
 */
package com.daltadex.teams.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltadex.teams.R;

public final class FragmentMeetingAssignHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assignableParticipantList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView meetingHostAssignTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMeetingAssignHostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assignableParticipantList, @NonNull View divider,
      @NonNull TextView meetingHostAssignTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assignableParticipantList = assignableParticipantList;
    this.divider = divider;
    this.meetingHostAssignTitle = meetingHostAssignTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingAssignHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingAssignHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the root view is returned; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meeting_assign_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingAssignHostBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first one missing aborts with its id.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view, skipping
    // construction and landing on the error path.
    missingId: {
      id = R.id.assignable_participant_list;
      RecyclerView assignableParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (assignableParticipantList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.meeting_host_assign_title;
      TextView meetingHostAssignTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingHostAssignTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentMeetingAssignHostBinding((LinearLayout) rootView,
          assignableParticipantList, divider, meetingHostAssignTitle, toolbar);
    }
    // Turns the last id set into a resource name for the exception message; a missing divider, for
    // example, is reported by its name rather than a raw id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
