/*
 * The arguments of the team screen, in the form the navigation's argument classes take: the team
 * (teamId, as text) and whether it opens on its members tab (openTeamMembers, false by default).
 */
package com.daltadex.teams.ui.teams;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class TeamPagerFragmentArgs {
  @NonNull
  private final String teamId;

  private final boolean openTeamMembers;

  private TeamPagerFragmentArgs(@NonNull String teamId, boolean openTeamMembers) {
    this.teamId = teamId;
    this.openTeamMembers = openTeamMembers;
  }

  @NonNull
  public static TeamPagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(TeamPagerFragmentArgs.class.getClassLoader());
    String teamId = bundle.getString("teamId");
    if (teamId == null) {
      throw new IllegalArgumentException("Argument \"teamId\" is missing and does not have an android:defaultValue");
    }
    return new TeamPagerFragmentArgs(teamId, bundle.getBoolean("openTeamMembers", false));
  }

  @NonNull
  public String getTeamId() {
    return teamId;
  }

  public boolean getOpenTeamMembers() {
    return openTeamMembers;
  }
}
