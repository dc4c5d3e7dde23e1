/*
 * The navigation actions that leave the full-screen dial pad: to the preferred dialing mode screen,
 * the calling mode screen and the caller line menu.
 */
package com.daltadex.teams.ui.calls.dialpad;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class DialOutFullScreenFragmentDirections {
    private DialOutFullScreenFragmentDirections() {
    }

    public static NavDirections actionPreferredDialingModeFragment() {
        return new ActionOnlyNavDirections(R.id.action_preferredDialingModeFragment);
    }

    public static NavDirections actionCallingModeFragment() {
        return new ActionOnlyNavDirections(R.id.action_callingModeFragment);
    }

    public static NavDirections actionMultiLineMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_multiLineMenuFragment);
    }
}
