/*
 * Gives the simultaneous interpretation screen two static shortcuts that pass their argument
 * unchanged to NavInCallDirections and return its breakout-joinable and contact-card actions.
 */
package com.daltadex.teams.ui.calls.incall.simutaneousinterpretation;

import com.daltadex.teams.NavInCallDirections;

public class SimultaneousInterpretationFragmentDirections {
    private SimultaneousInterpretationFragmentDirections() {
    }

    public static NavInCallDirections.ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(String breakoutId) {
        return NavInCallDirections.actionGlobalBreakoutJoinableFragment(breakoutId);
    }

    /**
     * Returns the NavInCallDirections action type, not the MainNavDirections type that has the
     * same name.
     */
    public static NavInCallDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(String uuid) {
        return NavInCallDirections.actionGlobalContactCardFragment(uuid);
    }
}
