/*
 * The moves out of the meetings tab, as the navigation compiler writes them: to the calendar
 * options screen, and to the local calendar settings screen with where its up button leads.
 */
package com.daltadex.teams.ui.meetings.recordings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class MeetingsTabsFragmentDirections {
    private MeetingsTabsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCalendarOptionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_calendarOptionsFragment);
    }

    @NonNull
    public static ActionCalendarSettingsFragment actionCalendarSettingsFragment(int navigateUpTo) {
        return new ActionCalendarSettingsFragment(navigateUpTo);
    }

    public static class ActionCalendarSettingsFragment implements NavDirections {
        private final int navigateUpTo;

        private ActionCalendarSettingsFragment(int navigateUpTo) {
            this.navigateUpTo = navigateUpTo;
        }

        public int getNavigateUpTo() {
            return navigateUpTo;
        }

        @Override
        public int getActionId() {
            return R.id.action_calendarSettingsFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("navigateUpTo", navigateUpTo);
            return bundle;
        }
    }
}
