/*
 * Forwards two in-call navigation actions to NavInCallDirections, passing each String argument
 * through unchanged.
 */
package com.daltadex.teams.ui.calls;

import com.daltadex.teams.NavInCallDirections;

public class VideoBackgroundFragmentDirections {
  private VideoBackgroundFragmentDirections() {
  }

  public static NavInCallDirections.ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(
      String breakoutSessionId) {
    return NavInCallDirections.actionGlobalBreakoutJoinableFragment(breakoutSessionId);
  }

  /**
   * Shares its name with the MainNavDirections action but returns NavInCallDirections' type.
   */
  public static NavInCallDirections.ActionGlobalContactCardFragment actionGlobalContactCardFragment(
      String onPremContactIdentifier) {
    return NavInCallDirections.actionGlobalContactCardFragment(onPremContactIdentifier);
  }
}
