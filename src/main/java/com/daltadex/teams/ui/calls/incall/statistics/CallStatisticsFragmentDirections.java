/*
 * Passes two in-call navigation actions through to NavInCallDirections unchanged, so the call
 * statistics screen can build them through its own class.
 */
package com.daltadex.teams.ui.calls.incall.statistics;

import com.daltadex.teams.NavInCallDirections;

public class CallStatisticsFragmentDirections {
    private CallStatisticsFragmentDirections() {
    }

    /**
     * breakoutId is passed as is, with no null or empty check in this class.
     */
    public static NavInCallDirections.ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(String breakoutId) {
        return NavInCallDirections.actionGlobalBreakoutJoinableFragment(breakoutId);
    }

    public static NavInCallDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(String uuid) {
        return NavInCallDirections.actionGlobalContactCardFragment(uuid);
    }
}
