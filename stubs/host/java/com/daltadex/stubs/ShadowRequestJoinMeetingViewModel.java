/*
 * Stands in for the native request-join-meeting view model: the core's joining of a meeting (its
 * calling service) is not rebuilt, so the stand-in takes a request with a meeting link (a web
 * address) or a personal room's video address, keeps the joins asked for during the run (reset
 * between tests) and says the request was taken; anything else (a phone number) is left to the
 * screen. A personal room joined is kept in the call history (see ShadowCallHistoryViewModel).
 * A request taken joins the meeting at that address as the core does: the call of the meeting on
 * the user's calendar with that link (see ShadowCallViewModel), else a new call in a meeting at that
 * address (an AI note's link takes its notes, a space's meeting is titled as the space), whose
 * in-call screen opens; a meeting on the calendar that has no link is taken by its id. Offline the call's
 * screen shows the lost network, as any call's does.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.IRequestJoinMeetingViewModel;

import com.daltadex.teams.ui.calls.incall.InCallActivity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IRequestJoinMeetingViewModel.class)
public class ShadowRequestJoinMeetingViewModel
{
    private static final List<String> joins = new CopyOnWriteArrayList<>();

    @Resetter
    public static void reset()
    {
        joins.clear();
    }

    /** The links or numbers of the meetings the app asked to join, in order. */
    public static List<String> joins()
    {
        return joins;
    }

    @Implementation
    protected boolean requestJoinMeetingNative(String meetingLinkOrNumber, String origin)
    {
        // A meeting the user has that has no link is joined by its id, in its own call.
        ShadowMeetingsViewModel.Entry held = ShadowMeetingsViewModel.find(meetingLinkOrNumber);
        if (held != null && (held.meetingLink == null || held.meetingLink.isEmpty()))
        {
            joins.add(meetingLinkOrNumber);
            InCallActivity.Companion.start(RuntimeEnvironment.getApplication(), held.callId);
            return true;
        }
        boolean personalRoom = ShadowCallHistoryViewModel.joinedPersonalRoom(meetingLinkOrNumber);
        if (!personalRoom && (meetingLinkOrNumber == null || !meetingLinkOrNumber.trim().contains("://")))
        {
            return false;
        }
        joins.add(meetingLinkOrNumber);
        String address = meetingLinkOrNumber.trim();
        UUID callId = null;
        for (ShadowMeetingsViewModel.Entry entry : ShadowMeetingsViewModel.entries())
        {
            if (address.equals(entry.meetingLink)) callId = UUID.fromString(entry.callId);
        }
        if (callId == null)
        {
            callId = UUID.randomUUID();
            String aiNote = ShadowPersonalRoomViewModel.aiNoteTitle(address);
            String owner = address.contains("://") ? address.substring(address.lastIndexOf('/') + 1) : address.substring(0, address.indexOf('@'));
            String space = ShadowSpaceHeaderViewModel.spaceTitle(address);
            ShadowCallViewModel.joinMeeting(callId, address, aiNote != null ? aiNote : space != null ? space : personalRoom ? owner + "'s personal room" : address, "");
            if (aiNote != null) ShadowCallViewModel.startAINote(callId, aiNote);
        }
        InCallActivity.Companion.start(RuntimeEnvironment.getApplication(), callId.toString());
        return true;
    }
}
