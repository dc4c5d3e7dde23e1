/*
 * The navigation actions that leave the calls tab: to the full-screen dial pad, the free calling
 * tips, call retrieve, call pickup, and the preferred dialing mode, calling mode and caller line
 * menu screens (the calls tab's shortcuts).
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

    public static NavDirections actionCallPagesFragmentToFreeCallingUserTipsFragment() {
        return new ActionOnlyNavDirections(R.id.action_callPagesFragment_to_freeCallingUserTipsFragment);
    }

    public static NavDirections actionCallPagesFragmentToCallRetrieveFragment() {
        return new ActionOnlyNavDirections(R.id.action_callPagesFragment_to_callRetrieveFragment);
    }

    public static NavDirections actionCallPagesFragmentToCallPickupFragment() {
        return new ActionOnlyNavDirections(R.id.action_callPagesFragment_to_callPickupFragment);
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
