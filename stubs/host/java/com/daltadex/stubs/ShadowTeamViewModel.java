/*
 * Stands in for the native team view model (the service that keeps teams, their members and their
 * spaces is not rebuilt). It holds the teams the user made (the user is their moderator, with a
 * General space) or joined (another person moderates it), for the run (reset between tests);
 * nothing in the app makes or joins a team, so the teams stand-in (ShadowTeamsViewModel, from its
 * settings) and tests do it through createTeam and joinTeam. Each space is a room of the conversation
 * store, titled as the space. On a
 * team it keeps the spaces (General first; those the user made through the app are joined, others
 * can be joined unless locked) and the members; only a moderator may assign or unassign
 * moderators or remove a member, and the last moderator stays. After every change it tells each
 * registered front showing that team, as the core does.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.TeamBackingGroupMemberSection;
import com.daltadex.scf.commonhead.models.TeamDetails;
import com.daltadex.scf.commonhead.models.TeamMember;
import com.daltadex.scf.commonhead.models.TeamSpace;
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpace;
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpaceState;
import com.daltadex.scf.commonhead.viewmodels.ITeamViewModel;
import com.daltadex.scf.commonhead.viewmodels.ITeamViewModelCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ITeamViewModel.class)
public class ShadowTeamViewModel
{
    private static final class Team
    {
        final TeamDetails details = new TeamDetails();
        final List<TeamMember> members = new ArrayList<>();
        final List<TeamSpace> spaces = new ArrayList<>();
    }

    private static final Map<UUID, Team> teams = new ConcurrentHashMap<>();
    private static final List<ShadowTeamViewModel> registered = new CopyOnWriteArrayList<>();

    private ITeamViewModelCallback callback;
    private UUID teamId;

    @Resetter
    public static void reset()
    {
        teams.clear();
        registered.clear();
    }

    /** A team the signed-in user made: they moderate it, and it has its General space. */
    public static UUID createTeam(String title, String summary)
    {
        Team team = newTeam(title, summary);
        team.members.add(member(ShadowProfileViewModel.SELF, selfName(), true, true));
        return team.details.teamId;
    }

    /** A team the signed-in user joined: [moderatorName] moderates it, the user is a member. */
    public static UUID joinTeam(String title, String moderatorName)
    {
        Team team = newTeam(title, "");
        team.members.add(member(idOf(moderatorName), moderatorName, false, true));
        team.members.add(member(ShadowProfileViewModel.SELF, selfName(), true, false));
        return team.details.teamId;
    }

    /** A space of the team that someone else made; the user has not joined it. */
    public static UUID addSpace(UUID teamId, String title, boolean locked)
    {
        TeamSpace space = space(teams.get(teamId), title, false);
        space.isLocked = locked;
        return space.conversationId;
    }

    private static Team newTeam(String title, String summary)
    {
        Team team = new Team();
        team.details.teamId = UUID.randomUUID();
        team.details.title = title;
        team.details.summary = summary;
        team.details.backingGroupMemberSection = new TeamBackingGroupMemberSection();
        teams.put(team.details.teamId, team);
        space(team, "General", true).isGeneral = true;
        return team;
    }

    private static TeamSpace space(Team team, String title, boolean joined)
    {
        TeamSpace space = new TeamSpace();
        space.conversationId = UUID.randomUUID();
        space.teamId = team.details.teamId;
        space.title = title;
        space.isJoined = joined;
        team.spaces.add(space);
        ShadowConversationInfoViewModel.room(space.conversationId, title);
        return space;
    }

    private static TeamMember member(UUID contactId, String name, boolean self, boolean moderator)
    {
        TeamMember member = new TeamMember();
        member.contactId = contactId;
        member.name = name;
        member.isSelfContact = self;
        member.isModerator = moderator;
        return member;
    }

    private static UUID idOf(String name)
    {
        return UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8));
    }

    private static String selfName()
    {
        SharedPreferences preferences = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
        String email = preferences.getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
        return preferences.getString(ShadowOnboardingViewModel.USER_NAME_PREFIX + email, email);
    }

    @Implementation
    protected void registerNative(ITeamViewModelCallback handler)
    {
        callback = handler;
        registered.add(this);
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
        registered.remove(this);
    }

    @Implementation
    protected void setTeamIdNative(UUID teamId)
    {
        this.teamId = teamId;
    }

    private Team team()
    {
        Team team = teamId == null ? null : teams.get(teamId);
        return team == null ? new Team() : team;
    }

    @Implementation
    protected TeamDetails getTeamDetailsNative()
    {
        TeamDetails source = team().details;
        TeamDetails details = new TeamDetails();
        details.teamId = source.teamId;
        details.title = source.title;
        details.summary = source.summary;
        details.teamColor = source.teamColor;
        details.backingGroupMemberSection = source.backingGroupMemberSection;
        return details;
    }

    @Implementation
    protected List<TeamMember> getTeamMembersNative()
    {
        List<TeamMember> out = new ArrayList<>();
        for (TeamMember m : team().members)
        {
            out.add(member(m.contactId, m.name, m.isSelfContact, m.isModerator));
        }
        return out;
    }

    @Implementation
    protected List<TeamSpace> getTeamSpacesNative()
    {
        List<TeamSpace> out = new ArrayList<>();
        for (TeamSpace s : team().spaces)
        {
            TeamSpace copy = new TeamSpace();
            copy.conversationId = s.conversationId;
            copy.teamId = s.teamId;
            copy.title = s.title;
            copy.teamColor = s.teamColor;
            copy.isGeneral = s.isGeneral;
            copy.isLocked = s.isLocked;
            copy.isJoined = s.isJoined;
            out.add(copy);
        }
        return out;
    }

    private TeamSpace findSpace(UUID conversationId)
    {
        for (TeamSpace space : team().spaces)
        {
            if (space.conversationId.equals(conversationId))
            {
                return space;
            }
        }
        return null;
    }

    private boolean selfIsModerator()
    {
        for (TeamMember m : team().members)
        {
            if (m.isSelfContact)
            {
                return m.isModerator;
            }
        }
        return false;
    }

    private TeamMember findMember(UUID contactId)
    {
        for (TeamMember m : team().members)
        {
            if (m.contactId.equals(contactId))
            {
                return m;
            }
        }
        return null;
    }

    @Implementation
    protected UnjoinedTeamSpace getUnjoinedSpaceDetailsNative(UUID conversationId)
    {
        UnjoinedTeamSpace details = new UnjoinedTeamSpace();
        TeamSpace space = findSpace(conversationId);
        if (space != null)
        {
            details.conversationId = space.conversationId;
            details.title = space.title;
            details.state = space.isLocked ? UnjoinedTeamSpaceState.Locked : UnjoinedTeamSpaceState.Joinable;
        }
        return details;
    }

    @Implementation
    protected void joinTeamSpaceNative(UUID conversationId)
    {
        TeamSpace space = findSpace(conversationId);
        if (space != null && !space.isLocked)
        {
            space.isJoined = true;
            changed();
        }
    }

    @Implementation
    protected void createSpaceNative(String title)
    {
        if (title != null && !title.trim().isEmpty() && teams.containsKey(teamId))
        {
            space(team(), title.trim(), true);
            changed();
        }
    }

    @Implementation
    protected void addParticipantsNative(List<UUID> contactIds, List<String> emails)
    {
        if (!teams.containsKey(teamId))
        {
            return;
        }
        for (UUID contactId : contactIds)
        {
            for (Group group : ShadowContactListViewModel.groups())
            {
                for (BuddyContact contact : group.contacts)
                {
                    if (contact.contactId.equals(String.valueOf(contactId)) && findMember(contactId) == null)
                    {
                        team().members.add(member(contactId, contact.displayName, false, false));
                    }
                }
            }
        }
        for (String email : emails)
        {
            if (findMember(idOf(email)) == null)
            {
                team().members.add(member(idOf(email), email, false, false));
            }
        }
        changed();
    }

    @Implementation
    protected void addModeratorNative(UUID contactId)
    {
        TeamMember member = findMember(contactId);
        if (member != null && selfIsModerator())
        {
            member.isModerator = true;
            changed();
        }
    }

    @Implementation
    protected void removeModeratorNative(UUID contactId)
    {
        TeamMember member = findMember(contactId);
        int moderators = 0;
        for (TeamMember m : team().members)
        {
            moderators += m.isModerator ? 1 : 0;
        }
        if (member != null && member.isModerator && selfIsModerator() && moderators > 1)
        {
            member.isModerator = false;
            changed();
        }
    }

    @Implementation
    protected void removeMemberNative(UUID contactId)
    {
        TeamMember member = findMember(contactId);
        if (member != null && !member.isSelfContact && selfIsModerator())
        {
            team().members.remove(member);
            changed();
        }
    }

    private void changed()
    {
        for (ShadowTeamViewModel front : registered)
        {
            if (front.callback != null && teamId.equals(front.teamId))
            {
                front.callback.onTeamChangedNative();
            }
        }
    }
}
