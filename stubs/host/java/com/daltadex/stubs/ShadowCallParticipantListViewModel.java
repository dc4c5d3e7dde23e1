/*
 * Stands in for the native call participant list view model (the core's roster of a meeting, which
 * the meeting service keeps, is not rebuilt). Set on a call, it lists the people of that call's
 * meeting as ShadowCallViewModel holds them: one group of those in the meeting, the host first,
 * then the participants in the order they joined, each marked while muted. A call with no meeting
 * lists no one. The user (who runs the meeting here, as with its options) can mute or unmute all
 * participants, and assign them to breakout sessions (ShadowBreakoutAssignmentViewModel). While
 * the meeting's breakout sessions are open (ShadowBreakoutJoinableViewModel), a
 * panel over the list tells the user the session they are assigned to, with Join and, when anyone
 * may join any session, a button for the other sessions; once the user is in a session the panel
 * goes and the list is that session's.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus;
import com.daltadex.scf.commonhead.models.ParticipantListGroup;
import com.daltadex.scf.commonhead.models.ParticipantListMainActionType;
import com.daltadex.scf.commonhead.models.ParticipantListItem;
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo;
import com.daltadex.scf.commonhead.viewmodels.ICallParticipantListViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallParticipantListViewModel.class)
public class ShadowCallParticipantListViewModel
{
    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected ParticipantListViewInfo getParticipantListViewInfoNative()
    {
        ParticipantListViewInfo info = new ParticipantListViewInfo();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (call == null || call.meeting == null) return info;
        ShadowBreakoutJoinableViewModel.Breakout breakout = ShadowBreakoutJoinableViewModel.started(callId);
        if (breakout != null && breakout.joined != null)
        {
            ParticipantListGroup inSession = new ParticipantListGroup();
            inSession.groupHeader.groupName = "In " + breakout.joined.name;
            for (String name : breakout.joined.participants) inSession.participants.add(item(name));
            info.participantGroups.add(inSession);
            return info;
        }
        ParticipantListGroup inMeeting = new ParticipantListGroup();
        inMeeting.groupHeader.groupName = "In the meeting";
        if (!call.meeting.host.isEmpty()) inMeeting.participants.add(item(call.meeting.host + " (host)"));
        for (String name : call.meeting.participants)
            inMeeting.participants.add(item(call.meeting.mutedParticipants.contains(name) ? name + " (muted)" : name));
        info.participantGroups.add(inMeeting);
        boolean anyMuted = !call.meeting.mutedParticipants.isEmpty();
        boolean anyUnmuted = call.meeting.mutedParticipants.size() < call.meeting.participants.size();
        info.muteAllButton = control(!anyUnmuted);
        info.unmuteAllButton = control(!anyMuted);
        info.breakoutAssignmentButton = control(false);
        return info;
    }

    @Implementation
    protected void setParticipantListMainActionNative(ParticipantListMainActionType type)
    {
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (call == null || call.meeting == null) return;
        if (type == ParticipantListMainActionType.MuteAll) call.meeting.mutedParticipants.addAll(call.meeting.participants);
        else if (type == ParticipantListMainActionType.UnmuteAll) call.meeting.mutedParticipants.clear();
    }

    @Implementation
    protected ParticipantListEntryStatus getParticipantListEntryStatusNative()
    {
        ParticipantListEntryStatus status = new ParticipantListEntryStatus();
        ShadowBreakoutJoinableViewModel.Breakout breakout = ShadowBreakoutJoinableViewModel.started(callId);
        if (breakout == null || breakout.joined != null || breakout.assigned == null) return status;
        status.showEntryView = true;
        status.displayText = "Breakout sessions have started. You're assigned to " + breakout.assigned.name + ".";
        status.displayContentDescription = status.displayText;
        status.joinButtonText = "Join";
        status.showOtherSessionsButton = breakout.anyoneCanJoin && breakout.sessions.size() > 1;
        status.otherSessionsButtonText = "Other sessions";
        return status;
    }

    @Implementation
    protected void joinBreakoutSessionNative()
    {
        ShadowBreakoutJoinableViewModel.Breakout breakout = ShadowBreakoutJoinableViewModel.started(callId);
        if (breakout != null) breakout.join(breakout.assigned);
    }

    private static Button control(boolean hidden)
    {
        Button button = new Button();
        button.isHidden = hidden;
        return button;
    }

    private static ParticipantListItem item(String name)
    {
        ParticipantListItem item = new ParticipantListItem();
        item.displayString = name;
        return item;
    }
}
