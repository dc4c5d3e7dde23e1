/*
 * Java front of the core's native quiet hours view model: the user's quiet hours notification
 * settings (daily and custom), read and saved. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.MobileQuietHoursInfo;
import com.daltadex.scf.commonhead.models.SavedQuietHoursRange;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

import java.util.ArrayList;

/**
 * Each public method here checks m_handle and throws IllegalStateException once it is 0, times the
 * native call, and logs both the call and its return under the class name.
 */
public class IQuietHoursViewModel extends UcfViewModelBase
{

    public MobileQuietHoursInfo getQuietHoursInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IQuietHoursViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The info call takes no arguments, so empty name and value arrays are logged.
        LogHelper.logFunctionCall("IQuietHoursViewModel", "getQuietHoursInfo", new String[]{}, new Object[]{});

        // The settings are logged and then returned exactly as native code produced them.
        MobileQuietHoursInfo _result = getQuietHoursInfoNative();
        LogHelper.logFunctionReturn("IQuietHoursViewModel", "getQuietHoursInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setDailyEnabled(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IQuietHoursViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Java boxes the boolean into a Boolean so it can go into the Object array of logged
        // values.
        LogHelper.logFunctionCall("IQuietHoursViewModel", "setDailyEnabled", new String[]{"enabled"}, new Object[]{enabled});

        // Because the daily flag is separate from saveDaily, turning it on or off does not pass a
        // range.
        setDailyEnabledNative(enabled);
        LogHelper.logFunctionReturn("IQuietHoursViewModel", "setDailyEnabled", System.currentTimeMillis() - _startTime, "void");
    }

    public void saveDaily(SavedQuietHoursRange daily)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IQuietHoursViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The daily range object is logged as it is and then passed to native code as the same
        // reference.
        LogHelper.logFunctionCall("IQuietHoursViewModel", "saveDaily", new String[]{"daily"}, new Object[]{daily});

        saveDailyNative(daily);
        LogHelper.logFunctionReturn("IQuietHoursViewModel", "saveDaily", System.currentTimeMillis() - _startTime, "void");
    }

    public void setCustomEnabled(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IQuietHoursViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IQuietHoursViewModel", "setCustomEnabled", new String[]{"enabled"}, new Object[]{enabled});

        // The custom flag has its own native call, separate from the daily one.
        setCustomEnabledNative(enabled);
        LogHelper.logFunctionReturn("IQuietHoursViewModel", "setCustomEnabled", System.currentTimeMillis() - _startTime, "void");
    }

    public void saveCustom(ArrayList<SavedQuietHoursRange> ranges)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IQuietHoursViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The whole list is logged as one value and the same list is passed to native code, so
        // changing it between these two lines would change what the core gets.
        LogHelper.logFunctionCall("IQuietHoursViewModel", "saveCustom", new String[]{"ranges"}, new Object[]{ranges});

        saveCustomNative(ranges);
        // This is a void call, so the literal text "void" is logged as its result, along with the
        // elapsed time, for example 3050 − 3000 = 50 ms.
        LogHelper.logFunctionReturn("IQuietHoursViewModel", "saveCustom", System.currentTimeMillis() - _startTime, "void");
    }

    @Override
    public void ucfSignOut()
    {
        // Sign-out runs destructor, so any quiet hours call made afterwards throws.
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Finalize reuses destructor, which releases the native side only if the handle is still
        // nonzero.
        destructor();
    }

    /**
     * This can be called more than once; only the first call with a live handle releases native
     * memory, and every call removes this instance from UcfViewModels.INSTANCE.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing the handle after the release is what makes the guards in every public method
            // throw from now on.
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * These private natives are reached only through the guarded public methods above.
     */
    private native MobileQuietHoursInfo getQuietHoursInfoNative();
    private native void setDailyEnabledNative(boolean enabled);
    private native void saveDailyNative(SavedQuietHoursRange daily);
    private native void setCustomEnabledNative(boolean enabled);
    private native void saveCustomNative(ArrayList<SavedQuietHoursRange> ranges);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
