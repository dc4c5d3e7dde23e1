/*
 * Stands in for the native call actions view model (the core's calling service is not rebuilt).
 * A call started from a contact's or a conversation's call buttons is placed at once, audio or
 * video, under a new call id that goes back to the app, which opens the call screen on it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallButtonExport;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.JoinCallType;
import com.daltadex.scf.commonhead.viewmodels.ICallActionsViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallActionsViewModel.class)
public class ShadowCallActionsViewModel
{
    @Implementation
    protected JoinCallInfo startCallNative(boolean isAudio, String phoneNumber)
    {
        JoinCallInfo info = new JoinCallInfo();
        info.callId = UUID.randomUUID().toString();
        info.type = JoinCallType.WebexTeams;
        info.dialpadNavigateTarget = CallButtonExport.CallView;
        return info;
    }
}
