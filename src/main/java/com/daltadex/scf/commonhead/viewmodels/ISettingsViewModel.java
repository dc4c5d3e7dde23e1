/*
 * Java front of the core's native settings view model. AndroidViewModelFactory gives it the handle
 * of its native side. Each public operation rejects use after teardown by checking m_handle, logs
 * the call and its duration through LogHelper, and delegates to a private native method. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class ISettingsViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public boolean isEccCallingEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISettingsViewModel", "isEccCallingEnabled", new String[0], new Object[0]);

        boolean _result = isEccCallingEnabledNative();
        LogHelper.logFunctionReturn("ISettingsViewModel", "isEccCallingEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isBroadWorksCallingEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISettingsViewModel", "isBroadWorksCallingEnabled", new String[0], new Object[0]);

        boolean _result = isBroadWorksCallingEnabledNative();
        LogHelper.logFunctionReturn("ISettingsViewModel", "isBroadWorksCallingEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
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

    private final native boolean isEccCallingEnabledNative();

    private final native boolean isBroadWorksCallingEnabledNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
