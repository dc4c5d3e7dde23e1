/*
 * The navigation actions that leave the voicemail tab: to the full-screen dial pad, the free
 * calling tips, call retrieve and call pickup.
 */
package com.daltadex.teams.ui.voicemails;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

/**
 * Has no state and no instances: each factory returns a new ActionOnlyNavDirections that carries
 * only an action id and no arguments, so the destination reads nothing from the bundle it gets.
 */
public class VoicemailPagesFragmentDirections {
    private VoicemailPagesFragmentDirections() {
    }

    /**
     * Leads to the full-screen dial pad.
     */
    public static NavDirections actionVoicemailPagesFragmentToDialoutFullScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_voicemailPagesFragment_to_dialoutFullScreenFragment);
    }

    /**
     * Leads to the free calling tips.
     */
    public static NavDirections actionVoicemailPagesFragmentToFreeCallingUserTipsFragment() {
        return new ActionOnlyNavDirections(R.id.action_voicemailPagesFragment_to_freeCallingUserTipsFragment);
    }

    /**
     * Leads to the call retrieve screen.
     */
    public static NavDirections actionVoicemailPagesFragmentToCallRetrieveFragment() {
        return new ActionOnlyNavDirections(R.id.action_voicemailPagesFragment_to_callRetrieveFragment);
    }

    /**
     * Leads to the call pickup screen.
     */
    public static NavDirections actionVoicemailPagesFragmentToCallPickupFragment() {
        return new ActionOnlyNavDirections(R.id.action_voicemailPagesFragment_to_callPickupFragment);
    }
}
