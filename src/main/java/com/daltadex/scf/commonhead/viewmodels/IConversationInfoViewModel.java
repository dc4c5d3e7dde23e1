/*
 * Java front of the core's native conversation info view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.ConversationInfo;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IConversationInfoViewModel extends UcfViewModelBase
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

    public ConversationInfo getConversationInfo(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IConversationInfoViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IConversationInfoViewModel", "getConversationInfo", new String[]{"conversationId"}, new Object[]{conversationId});

        ConversationInfo _result = getConversationInfoNative(conversationId);
        LogHelper.logFunctionReturn("IConversationInfoViewModel", "getConversationInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native ConversationInfo getConversationInfoNative(UUID conversationId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
