/*
 * Java front of the core's native e911 cer view model. AndroidViewModelFactory gives it the handle
 * of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IE911CERViewModel extends UcfViewModelBase
{

    /** Whether the emergency call location service is on for the user. */
    public boolean isE911CEREnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911CERViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911CERViewModel", "isE911CEREnabled", new String[0], new Object[0]);

        boolean _result = isE911CEREnabledNative();
        LogHelper.logFunctionReturn("IE911CERViewModel", "isE911CEREnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the location of the device is known to the emergency call location service. */
    public boolean isE911CERLocationValid()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911CERViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911CERViewModel", "isE911CERLocationValid", new String[0], new Object[0]);

        boolean _result = isE911CERLocationValidNative();
        LogHelper.logFunctionReturn("IE911CERViewModel", "isE911CERLocationValid", System.currentTimeMillis() - _startTime, _result);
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
    private native boolean isE911CEREnabledNative();
    private native boolean isE911CERLocationValidNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
