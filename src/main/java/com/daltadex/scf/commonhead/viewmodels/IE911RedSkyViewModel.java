/*
 * Java front of the core's native e911 red sky view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.E911RedSkyAddress;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IE911RedSkyViewModel extends UcfViewModelBase
{

    /** Whether the emergency location service is on for the user. */
    public boolean isEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911RedSkyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911RedSkyViewModel", "isEnabled", new String[0], new Object[0]);

        boolean _result = isEnabledNative();
        LogHelper.logFunctionReturn("IE911RedSkyViewModel", "isEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The emergency address of the user, in one line (empty while none is set). */
    public String getRedSkyAddress()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911RedSkyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911RedSkyViewModel", "getRedSkyAddress", new String[0], new Object[0]);

        String _result = getRedSkyAddressNative();
        LogHelper.logFunctionReturn("IE911RedSkyViewModel", "getRedSkyAddress", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The emergency address the user saved. */
    public E911RedSkyAddress getE911RedSkyAddress()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911RedSkyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911RedSkyViewModel", "getE911RedSkyAddress", new String[0], new Object[0]);

        E911RedSkyAddress _result = getE911RedSkyAddressNative();
        LogHelper.logFunctionReturn("IE911RedSkyViewModel", "getE911RedSkyAddress", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the service could not match the address the user gave. */
    public boolean addressNotMatched()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911RedSkyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911RedSkyViewModel", "addressNotMatched", new String[0], new Object[0]);

        boolean _result = addressNotMatchedNative();
        LogHelper.logFunctionReturn("IE911RedSkyViewModel", "addressNotMatched", System.currentTimeMillis() - _startTime, _result);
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
    private native boolean isEnabledNative();
    private native String getRedSkyAddressNative();
    private native E911RedSkyAddress getE911RedSkyAddressNative();
    private native boolean addressNotMatchedNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
