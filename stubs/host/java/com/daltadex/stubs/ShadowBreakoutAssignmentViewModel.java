/*
 * Stands in for the native breakout assignment view model (the meeting service that runs breakout
 * sessions is not rebuilt). Set on a call, it works on the breakout sessions of that call's meeting
 * that ShadowBreakoutJoinableViewModel holds (for the start program, those the settings
 * meeting.breakout.* give): the people of the meeting (ShadowCallViewModel) who are in no session,
 * searched by name and checked by the host, and the sessions with the people in each. The host adds
 * and deletes sessions, moves the checked people or one person into a session (or a new one), takes
 * a person out, resets all sessions, lets anyone join any session or only those assigned, opens and
 * closes the sessions, and joins one while they are open. Each person's id is made from their name.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BreakoutActionButton;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeader;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeaderType;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo;
import com.daltadex.scf.commonhead.models.BreakoutSessionItem;
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant;
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButton;
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType;
import com.daltadex.scf.commonhead.models.MainSessionInfo;
import com.daltadex.scf.commonhead.viewmodels.IBreakoutAssignmentViewModel;
import com.daltadex.stubs.ShadowBreakoutJoinableViewModel.Breakout;
import com.daltadex.stubs.ShadowBreakoutJoinableViewModel.Session;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IBreakoutAssignmentViewModel.class)
public class ShadowBreakoutAssignmentViewModel
{
    /** The longest session name the host may give. */
    static final int SESSION_NAME_MAX_LENGTH = 64;

    private UUID callId;
    private String filter = "";
    /** The people in no session the host checked, by name. */
    private final Set<String> checked = new HashSet<>();

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    private Breakout breakout()
    {
        return ShadowBreakoutJoinableViewModel.forHost(callId);
    }

    /** The people of the meeting, as the host sees them. */
    private List<String> people()
    {
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        List<String> people = new ArrayList<>();
        if (call != null && call.meeting != null) people.addAll(call.meeting.participants);
        return people;
    }

    private static UUID idOf(String name)
    {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    /** The name of the person with this id, in the meeting or in a session, or null. */
    private String nameOf(UUID id)
    {
        for (String name : people()) if (idOf(name).equals(id)) return name;
        for (Session session : breakout().sessions)
            for (String name : session.participants) if (idOf(name).equals(id)) return name;
        return null;
    }

    private List<String> unassigned()
    {
        List<String> list = new ArrayList<>();
        for (String name : people())
        {
            boolean assigned = false;
            for (Session session : breakout().sessions) assigned |= session.participants.contains(name);
            if (!assigned) list.add(name);
        }
        return list;
    }

    private static BreakoutActionButton button(BreakoutAssignmentActionType type, String title, boolean enable)
    {
        BreakoutActionButton button = new BreakoutActionButton();
        button.type = type;
        button.title = title;
        button.enable = enable;
        button.visible = true;
        return button;
    }

    private static BreakoutSessionParticipantActionButton action(BreakoutSessionParticipantActionButtonType type, String title)
    {
        BreakoutSessionParticipantActionButton action = new BreakoutSessionParticipantActionButton();
        action.type = type;
        action.title = title;
        action.enable = action.showMenu = action.visible = true;
        return action;
    }

    private BreakoutSessionParticipant participant(String name, Session session)
    {
        BreakoutSessionParticipant participant = new BreakoutSessionParticipant();
        participant.contactId = idOf(name);
        participant.displayName = name;
        participant.assigned = session != null;
        participant.sessionId = session == null ? null : session.id;
        participant.showCheckbox = session == null;
        participant.checked = session == null && checked.contains(name);
        if (session != null)
        {
            participant.actionButtons.add(action(BreakoutSessionParticipantActionButtonType.Move, "Move to another session"));
            participant.actionButtons.add(action(BreakoutSessionParticipantActionButtonType.Remove, "Remove from session"));
        }
        return participant;
    }

    private static BreakoutSessionItem item(Session session, List<BreakoutSessionParticipant> participants)
    {
        BreakoutSessionItem item = new BreakoutSessionItem();
        item.sessionId = session.id;
        item.name = session.name;
        item.locked = session.locked;
        item.participants.addAll(participants);
        return item;
    }

    @Implementation
    protected BreakoutAssignmentInfo getBreakoutAssignmentInfoNative()
    {
        Breakout breakout = breakout();
        BreakoutAssignmentInfo info = new BreakoutAssignmentInfo();
        info.header = getPeriodicAssignmentHeaderNative();

        MainSessionInfo main = info.unassignedInfo;
        List<String> unassigned = unassigned();
        checked.retainAll(unassigned);
        for (String name : unassigned)
            if (name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT))) main.unassignedUsers.add(participant(name, null));
        main.header.title = "Not assigned";
        main.header.enableSelectAll = !main.unassignedUsers.isEmpty();
        main.header.checkedSelectAll = main.header.enableSelectAll && checked.size() == main.unassignedUsers.size();
        main.header.selectAllLabel = main.header.checkedSelectAll ? "Unselect all" : "Select all";
        main.header.moveToSessionButton = button(BreakoutAssignmentActionType.MoveUser, "Move to", !checked.isEmpty());
        main.showUnassignedUsersTitle = true;
        main.showNoResult = !filter.isEmpty() && main.unassignedUsers.isEmpty() && !unassigned.isEmpty();
        main.noResultTitle = "No results";
        main.noResultContent = "No one in the main meeting matches \"" + filter + "\".";

        info.assignedInfo.header.title = "Sessions";
        info.assignedInfo.header.addSessionButton = button(BreakoutAssignmentActionType.Unknown, "Add session", true);
        info.assignedInfo.header.moreButton = button(BreakoutAssignmentActionType.Unknown, "More", true);
        for (Session session : breakout.sessions)
        {
            List<BreakoutSessionParticipant> participants = new ArrayList<>();
            for (String name : session.participants) participants.add(participant(name, session));
            info.assignedInfo.breakoutSessionItemList.add(item(session, participants));
        }

        info.footer.actionButton = breakout.started
            ? button(BreakoutAssignmentActionType.StopSessions, "Close sessions", true)
            : button(BreakoutAssignmentActionType.StartSessions, "Open sessions", !breakout.sessions.isEmpty());
        return info;
    }

    @Implementation
    protected BreakoutAssignmentHeader getPeriodicAssignmentHeaderNative()
    {
        BreakoutAssignmentHeader header = new BreakoutAssignmentHeader();
        header.showBreakoutInfo = breakout().started;
        header.headerType = header.showBreakoutInfo ? BreakoutAssignmentHeaderType.SessionDuration : BreakoutAssignmentHeaderType.None;
        header.breakoutInfoText = header.showBreakoutInfo ? "Breakout sessions are open" : "";
        header.breakoutInfoDescription = header.breakoutInfoText;
        return header;
    }

    @Implementation
    protected void setUnassignUsersFilterNative(String text)
    {
        filter = text == null ? "" : text.trim();
    }

    @Implementation
    protected void setUserCheckedNative(UUID contactId, boolean on)
    {
        String name = nameOf(contactId);
        if (name == null || !unassigned().contains(name)) return;
        if (on) checked.add(name);
        else checked.remove(name);
    }

    @Implementation
    protected void setAllUsersCheckedNative(boolean on)
    {
        checked.clear();
        if (!on) return;
        for (String name : unassigned()) if (name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT))) checked.add(name);
    }

    @Implementation
    protected BreakoutAssignmentMoveInfo getMoveListNative()
    {
        BreakoutAssignmentMoveInfo info = new BreakoutAssignmentMoveInfo();
        for (Session session : breakout().sessions) info.sessionList.add(item(session, new ArrayList<>()));
        info.newBreakoutButton = button(BreakoutAssignmentActionType.AssignSession, "New session", true);
        return info;
    }

    /** A new session, named after the next free number. */
    private Session addSession(Breakout breakout)
    {
        int number = breakout.sessions.size() + 1;
        while (true)
        {
            String name = "Session " + number++;
            boolean taken = false;
            for (Session session : breakout.sessions) taken |= session.name.equals(name);
            if (!taken) return breakout.addSession(name);
        }
    }

    @Implementation
    protected void moveUsersNative(ArrayList<UUID> contactIds, UUID sessionId)
    {
        if (contactIds == null || contactIds.isEmpty()) return;
        Breakout breakout = breakout();
        Session target = sessionId == null ? addSession(breakout) : breakout.session(sessionId);
        if (target == null) return;
        for (UUID id : contactIds)
        {
            String name = nameOf(id);
            if (name == null) continue;
            for (Session session : breakout.sessions) session.participants.remove(name);
            target.participants.add(name);
            checked.remove(name);
        }
    }

    @Implementation
    protected void removeUserNative(UUID contactId)
    {
        String name = nameOf(contactId);
        if (name != null) for (Session session : breakout().sessions) session.participants.remove(name);
    }

    @Implementation
    protected void addSessionNative()
    {
        addSession(breakout());
    }

    @Implementation
    protected BreakoutAssignmentActionResult renameSessionNative(UUID sessionId, String name)
    {
        BreakoutAssignmentActionResult result = new BreakoutAssignmentActionResult();
        Session session = breakout().session(sessionId);
        String newName = name == null ? "" : name.trim();
        result.result = session != null && !newName.isEmpty() && newName.length() <= SESSION_NAME_MAX_LENGTH;
        if (result.result) session.name = newName;
        else
        {
            result.title = "Can't rename the session";
            result.message = "A session name has 1 to " + SESSION_NAME_MAX_LENGTH + " characters.";
        }
        return result;
    }

    private static BreakoutAssignmentMoreOptionItem option(BreakoutAssignmentActionType type, String title, boolean enable)
    {
        BreakoutAssignmentMoreOptionItem item = new BreakoutAssignmentMoreOptionItem();
        item.type = type;
        item.title = title;
        item.enable = enable;
        return item;
    }

    @Implementation
    protected ArrayList<BreakoutAssignmentMoreOptionItem> getActionMoreOptionItemsNative()
    {
        ArrayList<BreakoutAssignmentMoreOptionItem> items = new ArrayList<>();
        if (breakout().started) items.add(option(BreakoutAssignmentActionType.AskAllReturn, "Ask everyone to return", true));
        return items;
    }

    @Implementation
    protected ArrayList<BreakoutAssignmentMoreOptionItem> getMoreOptionItemsNative(UUID sessionId)
    {
        Breakout breakout = breakout();
        ArrayList<BreakoutAssignmentMoreOptionItem> items = new ArrayList<>();
        if (sessionId == null)
        {
            items.add(breakout.anyoneCanJoin
                ? option(BreakoutAssignmentActionType.OnlyAssignedCanJoin, "Only assigned people can join", true)
                : option(BreakoutAssignmentActionType.AnyoneCanJoin, "Let anyone join any session", true));
            return items;
        }
        items.add(option(BreakoutAssignmentActionType.JoinSession, "Join session", breakout.started));
        items.add(option(BreakoutAssignmentActionType.DeleteSession, "Delete session", !breakout.started));
        return items;
    }

    @Implementation
    protected BreakoutAssignmentActionConfirmation getActionConfirmationNative(BreakoutAssignmentActionType type)
    {
        BreakoutAssignmentActionConfirmation confirmation = new BreakoutAssignmentActionConfirmation();
        confirmation.cancelButton.title = "Cancel";
        if (type == BreakoutAssignmentActionType.ResetAllSessions)
        {
            confirmation.displayTitle = "Reset all sessions?";
            confirmation.displayContent = "Everyone goes back to Not assigned.";
            confirmation.confirmButton.title = "Reset";
        }
        else if (type == BreakoutAssignmentActionType.OnlyAssignedCanJoin)
        {
            confirmation.displayTitle = "Only assigned people can join?";
            confirmation.displayContent = "People can join only the session they're assigned to.";
            confirmation.confirmButton.title = "Change";
        }
        else if (type == BreakoutAssignmentActionType.CancelDuration)
        {
            confirmation.displayTitle = "Cancel the time limit?";
            confirmation.displayContent = "The sessions stay open until you close them.";
            confirmation.confirmButton.title = "Cancel time limit";
        }
        else return confirmation;
        // The first word of the text is bold.
        confirmation.boldContentPositions.add(0);
        confirmation.boldContentPositions.add(confirmation.displayContent.indexOf(' '));
        confirmation.showConfirmationDialog = true;
        return confirmation;
    }

    @Implementation
    protected void performActionNative(BreakoutAssignmentActionType type, UUID sessionId)
    {
        Breakout breakout = breakout();
        Session session = sessionId == null ? null : breakout.session(sessionId);
        switch (type)
        {
            case StartSessions:
                breakout.started = !breakout.sessions.isEmpty();
                break;
            case StopSessions:
            case AskAllReturn:
                breakout.started = false;
                if (breakout.joined != null) breakout.joined.participants.remove(ShadowBreakoutJoinableViewModel.YOU);
                breakout.joined = null;
                break;
            case ResetAllSessions:
                if (!breakout.started) for (Session each : breakout.sessions) each.participants.clear();
                break;
            case AnyoneCanJoin:
                breakout.anyoneCanJoin = true;
                break;
            case OnlyAssignedCanJoin:
                breakout.anyoneCanJoin = false;
                break;
            case DeleteSession:
                if (session != null && !breakout.started) breakout.sessions.remove(session);
                break;
            case JoinSession:
                if (session != null && breakout.started) breakout.join(session);
                break;
            default:
                break;
        }
    }
}
