/*
 * Static pass-throughs to NavInCallDirections for the breakout-joinable and contact-card actions;
 * the private constructor means the class has no instances or state.
 */
package com.daltadex.teams.ui.calls.incall.webcast;

import com.daltadex.teams.NavInCallDirections;

public class WebcastSettingsFragmentDirections {
    private WebcastSettingsFragmentDirections() {
    }

    public static NavInCallDirections.ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(String breakoutId) {
        return NavInCallDirections.actionGlobalBreakoutJoinableFragment(breakoutId);
    }

    /**
     * uuid is a plain String, and this class does not parse it as a UUID.
     */
    public static NavInCallDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(String uuid) {
        return NavInCallDirections.actionGlobalContactCardFragment(uuid);
    }
}
