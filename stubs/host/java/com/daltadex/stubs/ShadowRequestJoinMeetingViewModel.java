/*
 * Stands in for the native request-join-meeting view model: the core's joining of a meeting (its
 * calling service) is not rebuilt, so the stand-in takes a request with a meeting link (a web
 * address) or a personal room's video address, keeps the joins asked for during the run (reset
 * between tests) and says the request was taken; anything else (a phone number) is left to the
 * screen. A personal room joined is kept in the call history (see ShadowCallHistoryViewModel).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.viewmodels.IRequestJoinMeetingViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        boolean personalRoom = ShadowCallHistoryViewModel.joinedPersonalRoom(meetingLinkOrNumber);
        if (!personalRoom && (meetingLinkOrNumber == null || !meetingLinkOrNumber.trim().contains("://")))
        {
            return false;
        }
        joins.add(meetingLinkOrNumber);
        return true;
    }
}
