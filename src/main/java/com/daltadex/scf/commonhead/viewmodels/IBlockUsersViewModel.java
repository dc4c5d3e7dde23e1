/*
 * Java front of the core's native block users view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IBlockUsersViewModel extends UcfViewModelBase
{

    /** Whether the user may block callers. */
    public boolean isCallBlockingEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBlockUsersViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IBlockUsersViewModel", "isCallBlockingEnabled", new String[0], new Object[0]);

        boolean _result = isCallBlockingEnabledNative();
        LogHelper.logFunctionReturn("IBlockUsersViewModel", "isCallBlockingEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native boolean isCallBlockingEnabledNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
