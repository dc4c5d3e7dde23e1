/*
 * The moves out of a meeting's recap: to the space the meeting belongs to. Made as the navigation
 * library makes them.
 */
package com.daltadex.teams.ui.meetingrecap.screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class MeetingRecapFragmentDirections {
  private MeetingRecapFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMeetingRecapFragmentToMessageFragment(@NonNull String conversationId) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_meetingRecapFragment_to_messageFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        return bundle;
      }
    };
  }
}
