/*
 * Java front of the core's native e911 disclaimer view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.E911DisclaimerInfo;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Lets the app fetch the emergency-calling disclaimer and report whether the user accepted or
 * declined it, through the native side whose handle m_handle holds. Each public call first throws
 * IllegalStateException once m_handle is 0, then logs the call, runs the matching native method
 * and logs the return with the elapsed milliseconds. ucfSignOut and finalize both reach
 * destructor, which releases the native side only while m_handle is nonzero and then zeroes it, so
 * a sign-out followed by finalization releases it only once. Removal from UcfViewModels.INSTANCE
 * happens on every destructor call.
 */
public class IE911DisclaimerViewModel extends UcfViewModelBase
{

    public E911DisclaimerInfo getE911DisclaimerInfo()
    {
        // The guard fails fast once destructor has zeroed m_handle, so a call on a destroyed
        // instance never reaches native code and leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911DisclaimerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911DisclaimerViewModel", "getE911DisclaimerInfo", new String[0], new Object[0]);

        E911DisclaimerInfo _result = getE911DisclaimerInfoNative();
        LogHelper.logFunctionReturn("IE911DisclaimerViewModel", "getE911DisclaimerInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void onDisclaimerAccepted()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911DisclaimerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911DisclaimerViewModel", "onDisclaimerAccepted", new String[0], new Object[0]);

        onDisclaimerAcceptedNative();
        // With no value to return, the string "void" is logged as the result.
        LogHelper.logFunctionReturn("IE911DisclaimerViewModel", "onDisclaimerAccepted", System.currentTimeMillis() - _startTime, "void");
    }

    public void onDisclaimerDeclined()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IE911DisclaimerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IE911DisclaimerViewModel", "onDisclaimerDeclined", new String[0], new Object[0]);

        onDisclaimerDeclinedNative();
        LogHelper.logFunctionReturn("IE911DisclaimerViewModel", "onDisclaimerDeclined", System.currentTimeMillis() - _startTime, "void");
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
            // Zeroing after destructorNative makes the guard in every public method treat the
            // instance as destroyed from then on.
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native E911DisclaimerInfo getE911DisclaimerInfoNative();
    private native void onDisclaimerAcceptedNative();
    private native void onDisclaimerDeclinedNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
