/*
 * Stands in for the native teams view model (the core and its service are not rebuilt). The app
 * makes no team, so the teams are those the service gives the user: the setting `teams.list` (names,
 * comma-separated; none by default), of which those named in `teams.archived` are archived (a name
 * not listed is an archived team of its own), and those a test hands in
 * (addTeam). Each is a team of the team stand-in (ShadowTeamViewModel: the user moderates it, with
 * its General space), whose screen its teamId opens. Unarchiving an archived team clears its flag;
 * the list and the flags last for the run (reset after each test).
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
    /** Whether the teams of the settings were made. */
    private static boolean loaded;

    /** A team of the user, as the service would list it. */
    public static void addTeam(String name, String color, boolean archived)
    {
        TeamBricklet team = new TeamBricklet();
        team.teamId = ShadowTeamViewModel.createTeam(name, "");
        team.teamName = name;
        team.teamColor = color;
        team.isArchived = archived;
        teams.add(team);
    }

    @Resetter
    public static void reset()
    {
        teams.clear();
        loaded = false;
    }

    @Implementation
    protected ArrayList<TeamBricklet> getTeamsNative()
    {
        if (!loaded)
        {
            loaded = true;
            for (String name : System.getProperty("teams.list", "").split(","))
                if (!name.trim().isEmpty()) addTeam(name.trim(), "", false);
            for (String name : System.getProperty("teams.archived", "").split(","))
                if (!name.trim().isEmpty() && !archive(name.trim())) addTeam(name.trim(), "", true);
        }
        ArrayList<TeamBricklet> copy = new ArrayList<>();
        for (TeamBricklet team : teams) {
            TeamBricklet item = new TeamBricklet();
            item.teamId = team.teamId;
            item.teamName = team.teamName;
            item.teamColor = team.teamColor;
            item.unreadCount = team.unreadCount;
            item.isArchived = team.isArchived;
            item.isOffice365Team = team.isOffice365Team;
            copy.add(item);
        }
        return copy;
    }

    /** Archives the listed team of that name; false when the list has none. */
    private static boolean archive(String name)
    {
        for (TeamBricklet item : teams)
            if (item.teamName.equals(name)) return item.isArchived = true;
        return false;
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
