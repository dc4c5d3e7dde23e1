/*
 * Stands in for the native teams view model (the core and its service are not rebuilt). The app
 * makes no team, so the teams are the ones a test hands in (addTeam); unarchiving an archived team
 * clears its flag, and the list and the flags last for the test (reset after each).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.TeamBricklet;
import com.daltadex.scf.commonhead.viewmodels.ITeamsViewModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;

@Implements(ITeamsViewModel.class)
public class ShadowTeamsViewModel
{
    private static final ArrayList<TeamBricklet> teams = new ArrayList<>();

    /** A team of the user, as the service would list it. */
    public static void addTeam(String name, String color, boolean archived)
    {
        TeamBricklet team = new TeamBricklet();
        team.teamName = name;
        team.teamColor = color;
        team.isArchived = archived;
        teams.add(team);
    }

    @Resetter
    public static void reset()
    {
        teams.clear();
    }

    @Implementation
    protected ArrayList<TeamBricklet> getTeamsNative()
    {
        ArrayList<TeamBricklet> copy = new ArrayList<>();
        for (TeamBricklet team : teams) {
            TeamBricklet item = new TeamBricklet();
            item.teamName = team.teamName;
            item.teamColor = team.teamColor;
            item.unreadCount = team.unreadCount;
            item.isArchived = team.isArchived;
            item.isOffice365Team = team.isOffice365Team;
            copy.add(item);
        }
        return copy;
    }

    @Implementation
    protected boolean unarchiveTeamNative(TeamBricklet team)
    {
        for (TeamBricklet item : teams) {
            if (item.isArchived && item.teamName.equals(team.teamName)) {
                item.isArchived = false;
                return true;
            }
        }
        return false;
    }
}
