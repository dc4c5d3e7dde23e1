/*
 * Java front of the core's native call view model. AndroidViewModelFactory gives it the handle of
 * its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE. It is set on one call: it gives that call's info (the controls the core
 * offers), its health (the network trouble it has), its running time and the media item of the party that holds it, and carries the user's call control actions (mute, hold, resume, end) to the core, and the
 * request to show a paired device's shared content on the user's own device. register hands it
 * the callback that hears the reactions sent in the call.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.AINoteInfo;
import com.daltadex.scf.commonhead.models.EndCallButtonOptions;

import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ButtonControlType;
import com.daltadex.scf.commonhead.models.CallInfo;
import com.daltadex.scf.commonhead.models.CallingHealthInfo;
import com.daltadex.scf.commonhead.models.CallTimer;
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo;

import java.util.UUID;

public class ICallViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public void markLegacyWebexConversationAsRead(String conversationId, LegacyWebexMessageGroupType groupType, String participantId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallViewModel", "markLegacyWebexConversationAsRead", new String[]{"conversationId", "groupType", "participantId"}, new Object[]{conversationId, groupType, participantId});

        markLegacyWebexConversationAsReadNative(conversationId, groupType, participantId);
        LogHelper.logFunctionReturn("ICallViewModel", "markLegacyWebexConversationAsRead", System.currentTimeMillis() - _startTime, null);
    }
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    public void register(ICallViewModelCallback callback)
    {
        registerNative(callback);
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public CallInfo getCallInfo()
    {
        checkHandle();
        return getCallInfoNative();
    }

    public CallingHealthInfo getCallingHealthInfo()
    {
        checkHandle();
        return getCallingHealthInfoNative();
    }

    public CallTimer getCallTimer()
    {
        checkHandle();
        return getCallTimerNative();
    }

    public MediaStreamItemInfo getRemoteHoldMediaItem()
    {
        checkHandle();
        return getRemoteHoldMediaItemNative();
    }

    public void callControlAction(ButtonControlType type)
    {
        checkHandle();
        callControlActionNative(type);
    }

    public void showSharedContentForUsersPersonalDevice()
    {
        checkHandle();
        showSharedContentForUsersPersonalDeviceNative();
    }

    /** The call's AI note (its title, pages and controls), when the call takes notes with AI. */
    public AINoteInfo getAINoteInfo()
    {
        checkHandle();
        return getAINoteInfoNative();
    }

    public void pauseAINote()
    {
        checkHandle();
        pauseAINoteNative();
    }

    public void resumeAINote()
    {
        checkHandle();
        resumeAINoteNative();
    }

    public void endCall(EndCallButtonOptions option)
    {
        checkHandle();
        endCallNative(option);
    }

    /** Whether the user may remind the meeting's invitees to join. */
    public boolean supportRemindInvitee()
    {
        checkHandle();
        return supportRemindInviteeNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ICallViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native boolean supportRemindInviteeNative();
    private native void markLegacyWebexConversationAsReadNative(String conversationId, LegacyWebexMessageGroupType groupType, String participantId);
    private native void registerNative(ICallViewModelCallback callback);
    private native void setCallIdNative(UUID callId);
    private native CallInfo getCallInfoNative();
    private native void callControlActionNative(ButtonControlType type);
    private native CallingHealthInfo getCallingHealthInfoNative();
    private native CallTimer getCallTimerNative();
    private native MediaStreamItemInfo getRemoteHoldMediaItemNative();
    private native void showSharedContentForUsersPersonalDeviceNative();
    private native AINoteInfo getAINoteInfoNative();
    private native void pauseAINoteNative();
    private native void resumeAINoteNative();
    private native void endCallNative(EndCallButtonOptions option);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
