/*
 * Stands in for the native lobby view model (the core's meeting service, which keeps the people
 * waiting to be let into a meeting, is not rebuilt). Set on a call, it gives the lobby of that
 * call's meeting as ShadowCallViewModel holds it (the meeting's title), and notifyHost records on
 * the call that the user asked the host to let them in.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.LobbyInfo;
import com.daltadex.scf.commonhead.viewmodels.ILobbyViewModel;
import com.daltadex.scf.commonhead.viewmodels.ILobbyViewModelCallback;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ILobbyViewModel.class)
public class ShadowLobbyViewModel
{
    private UUID callId;

    @Implementation
    protected void registerNative(ILobbyViewModelCallback handler) {}

    @Implementation
    protected void initializeNative(String id)
    {
        try
        {
            callId = UUID.fromString(id);
        }
        catch (IllegalArgumentException e)
        {
            callId = new UUID(0L, 0L);
        }
    }

    @Implementation
    protected LobbyInfo getLobbyInfoNative()
    {
        LobbyInfo info = new LobbyInfo();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (call != null && call.meeting != null) info.hostInfo.hostMeetingTitle = call.meeting.title;
        return info;
    }

    @Implementation
    protected void notifyHostNative()
    {
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (call != null) call.hostNotified = true;
    }
}
