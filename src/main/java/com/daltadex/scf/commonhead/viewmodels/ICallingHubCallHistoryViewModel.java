/*
 * Java front of the core's native calling hub call history view model. AndroidViewModelFactory
 * gives it the handle of its native side. It looks up one call history item, by the session id of
 * its call or by its own id, and lists the items of a calling hub tab (all or missed); each lookup rejects use after teardown by checking m_handle, logs the
 * call and its duration through LogHelper, and delegates to a private native method. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallHistoryItem;
import com.daltadex.scf.commonhead.models.CallingHubTabType;

import java.util.List;

public class ICallingHubCallHistoryViewModel extends UcfViewModelBase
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

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    public CallHistoryItem getItemBySessionId(String sessionId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallHistoryViewModel", "getItemBySessionId", new String[0], new Object[0]);

        CallHistoryItem _result = getItemBySessionIdNative(sessionId);
        LogHelper.logFunctionReturn("ICallingHubCallHistoryViewModel", "getItemBySessionId", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CallHistoryItem getItemByUUID(String id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallHistoryViewModel", "getItemByUUID", new String[0], new Object[0]);

        CallHistoryItem _result = getItemByUUIDNative(id);
        LogHelper.logFunctionReturn("ICallingHubCallHistoryViewModel", "getItemByUUID", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CallHistoryItem> getItems(CallingHubTabType tabType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallHistoryViewModel", "getItems", new String[0], new Object[0]);

        List<CallHistoryItem> _result = getItemsNative(tabType);
        LogHelper.logFunctionReturn("ICallingHubCallHistoryViewModel", "getItems", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    private final native CallHistoryItem getItemBySessionIdNative(String sessionId);

    private final native CallHistoryItem getItemByUUIDNative(String id);

    private final native List<CallHistoryItem> getItemsNative(CallingHubTabType tabType);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
