/*
 * The moves out of the meeting settings, as the navigation compiler writes them: to the settings of
 * the number the meeting calls the user on, with the number and where the move came from.
 */
package com.daltadex.teams.ui.settings.meeting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class MeetingSettingsFragmentDirections {
    private MeetingSettingsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionJoinOptionsPreferenceFragmentToCallMeSettingsFragment(@NonNull String phoneNumber, @NonNull String origin) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_joinOptionsPreferenceFragment_to_callMeSettingsFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putString("phoneNumber", phoneNumber);
                arguments.putString("origin", origin);
                return arguments;
            }
        };
    }
}
