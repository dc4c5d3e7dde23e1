/*
 * The moves out of the month calendar of meetings, as the navigation compiler writes them: to the
 * week view.
 */
package com.daltadex.teams.ui.meetings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class MeetingsFragmentDirections {
    private MeetingsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMeetingFragmentToMeetingWeekViewFragment() {
        return new ActionOnlyNavDirections(R.id.action_meetingFragment_to_meetingWeekViewFragment);
    }
}
