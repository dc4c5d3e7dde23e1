/*
 * Offers in-call navigation actions for the region codes screen by forwarding to
 * NavInCallDirections rather than MainNavDirections, so its contact card action returns a
 * different type from the settings classes.
 */
package com.daltadex.teams.ui.settings;

import com.daltadex.teams.NavInCallDirections;

public class RegionCodesFragmentDirections {
  private RegionCodesFragmentDirections() {}

  public static NavInCallDirections.ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(
      String breakoutSessionId) {
    return NavInCallDirections.actionGlobalBreakoutJoinableFragment(breakoutSessionId);
  }

  public static NavInCallDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(
      String personId) {
    return NavInCallDirections.actionGlobalContactCardFragment(personId);
  }
}
