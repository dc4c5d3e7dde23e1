/*
 * Java front of the core's native messages list view model. AndroidViewModelFactory gives it the
 * handle of its native side; the registered IMessagesListCallback hears when a conversation's rows
 * change. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MessagesListRow;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IMessagesList extends UcfViewModelBase
{

    public void register(IMessagesListCallback handler) { registerNative(handler); }

    public void unregister() { unregisterNative(); }

    @Override
    public void ucfSignOut()
    {
        unregister();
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

    public ArrayList<MessagesListRow> getRows(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessagesList is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessagesList", "getRows", new String[]{"conversationId"}, new Object[]{conversationId});

        ArrayList<MessagesListRow> _result = getRowsNative(conversationId);
        LogHelper.logFunctionReturn("IMessagesList", "getRows", System.currentTimeMillis() - _startTime, _result);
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
    private native void registerNative(IMessagesListCallback handler);
    private native void unregisterNative();
    private native ArrayList<MessagesListRow> getRowsNative(UUID conversationId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
