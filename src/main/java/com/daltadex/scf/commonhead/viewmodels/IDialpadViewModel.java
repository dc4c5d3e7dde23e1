/*
 * Java front of the core's native dialpad view model. AndroidViewModelFactory gives it the handle
 * of its native side. getDialpadData gives what the dial pad shows, and makeCall places a call to
 * the number typed, returning the info of the call started. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.DialpadData;
import com.daltadex.scf.commonhead.models.JoinCallInfo;

public class IDialpadViewModel extends UcfViewModelBase
{

    public DialpadData getDialpadData()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDialpadViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IDialpadViewModel", "getDialpadData", new String[0], new Object[0]);
        DialpadData _result = getDialpadDataNative();
        LogHelper.logFunctionReturn("IDialpadViewModel", "getDialpadData", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public JoinCallInfo makeCall(String number, boolean isVideo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IDialpadViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IDialpadViewModel", "makeCall", new String[] {"number", "isVideo"}, new Object[] {number, isVideo});
        JoinCallInfo _result = makeCallNative(number, isVideo);
        LogHelper.logFunctionReturn("IDialpadViewModel", "makeCall", System.currentTimeMillis() - _startTime, _result);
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
    private native DialpadData getDialpadDataNative();

    private native JoinCallInfo makeCallNative(String number, boolean isVideo);

    private native void destructorNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
