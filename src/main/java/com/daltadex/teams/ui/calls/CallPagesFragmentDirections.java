/*
 * The navigation actions that leave the calls tab: to the full-screen dial pad.
 */
package com.daltadex.teams.ui.calls;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class CallPagesFragmentDirections {
    private CallPagesFragmentDirections() {
    }

    public static NavDirections actionCallPagesFragmentToDialoutFullScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_callPagesFragment_to_dialoutFullScreenFragment);
    }
}
