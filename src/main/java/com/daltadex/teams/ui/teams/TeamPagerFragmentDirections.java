/*
 * The navigation actions from the team screen: to the team's details (with the team), to a new
 * space's screen (with the team it is made in) and to the people picker that adds members.
 */
package com.daltadex.teams.ui.teams;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class TeamPagerFragmentDirections {
  private TeamPagerFragmentDirections() {}

  @NonNull
  public static NavDirections actionTeamPagerFragmentToTeamDetailsFragment(@NonNull String teamId) {
    Bundle bundle = new Bundle();
    bundle.putString("teamId", teamId);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_teamPagerFragment_to_teamDetailsFragment;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return bundle;
      }
    };
  }

  @NonNull
  public static ActionTeamPagerFragmentToCreateSpaceFragment actionTeamPagerFragmentToCreateSpaceFragment() {
    return new ActionTeamPagerFragmentToCreateSpaceFragment();
  }

  @NonNull
  public static NavDirections actionTeamPagerFragmentToAddMemberFragment() {
    return new ActionOnlyNavDirections(R.id.action_teamPagerFragment_to_addMemberFragment);
  }

  public static class ActionTeamPagerFragmentToCreateSpaceFragment implements NavDirections {
    @Nullable
    private String teamId;

    private ActionTeamPagerFragmentToCreateSpaceFragment() {}

    public void setTeamId(@Nullable String teamId) {
      this.teamId = teamId;
    }

    @Nullable
    public String getTeamId() {
      return teamId;
    }

    @Override
    public int getActionId() {
      return R.id.action_teamPagerFragment_to_createSpaceFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      result.putString("teamId", teamId);
      return result;
    }
  }
}
