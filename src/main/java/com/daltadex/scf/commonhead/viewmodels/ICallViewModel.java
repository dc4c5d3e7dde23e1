/*
 * Java front of the core's native call view model. AndroidViewModelFactory gives it the handle of
 * its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.LegacyWebexMessageGroupType;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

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

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void markLegacyWebexConversationAsReadNative(String conversationId, LegacyWebexMessageGroupType groupType, String participantId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
