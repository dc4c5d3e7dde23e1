/*
 * Java front of the core's native call preferences view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ICallPreferencesViewModel extends UcfViewModelBase
{

    public String getSelfCareUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getSelfCareUrl", new String[0], new Object[0]);

        String _result = getSelfCareUrlNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getSelfCareUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSelfCareCSW()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isSelfCareCSW", new String[0], new Object[0]);

        boolean _result = isSelfCareCSWNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isSelfCareCSW", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSelfCareInternal()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isSelfCareInternal", new String[0], new Object[0]);

        boolean _result = isSelfCareInternalNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isSelfCareInternal", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void sendSelfCareTelemetry(boolean triggeredFromCall)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "sendSelfCareTelemetry", new String[0], new Object[0]);

        sendSelfCareTelemetryNative(triggeredFromCall);
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "sendSelfCareTelemetry", System.currentTimeMillis() - _startTime, "void");
    }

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

    //
    // Native Calls
    //
    private native void destructorNative();
    private native String getSelfCareUrlNative();
    private native boolean isSelfCareCSWNative();
    private native boolean isSelfCareInternalNative();
    private native void sendSelfCareTelemetryNative(boolean triggeredFromCall);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
