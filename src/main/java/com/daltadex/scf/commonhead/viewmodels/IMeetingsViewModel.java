/*
 * Java front of the core's native meetings view model. AndroidViewModelFactory gives it the handle
 * of its native side. It hands out the meetings of a time range, a meeting's call timer and whether
 * a hybrid calendar is connected, and tells the registered IMeetingsViewModelCallback when the
 * meetings change. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.Meeting;
import java.util.List;

/**
 * Every public query goes through the same steps: it rejects use once m_handle is 0, notes the
 * start time, logs the call, asks the native side, then logs the result with the elapsed
 * milliseconds.
 */
public class IMeetingsViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        // Sign-out drops the registered callback while the native side still exists, and only then
        // tears that side down; in the other order unregisterNative would run after
        // destructorNative had released it.
        unregister();
        destructor();
    }

    public void register(IMeetingsViewModelCallback handler)
    {
        // The handler goes to the native side without a handle check, so registering on a
        // destroyed instance does not throw here.
        registerNative(handler);
    }

    public void unregister()
    {
        // This call is also unchecked, which lets ucfSignOut reach it before destructor zeroes the
        // handle.
        unregisterNative();
    }

    public List<Meeting> getMeetings(long startTime, long endTime)
    {
        // A destroyed view model fails here, before anything is logged, so a call made after
        // teardown leaves no log entry.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The names and values arrays are empty, so the log shows that the call happened but not
        // the requested time range.
        LogHelper.logFunctionCall("IMeetingsViewModel", "getMeetings", new String[0], new Object[0]);

        List<Meeting> _result = getMeetingsNative(startTime, endTime);
        // The duration is wall-clock milliseconds since _startTime; if the native call throws,
        // this return is never logged.
        LogHelper.logFunctionReturn("IMeetingsViewModel", "getMeetings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getCallTimer(String callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // As in getMeetings, the log entry carries no arguments, so callId is not in it.
        LogHelper.logFunctionCall("IMeetingsViewModel", "getCallTimer", new String[0], new Object[0]);

        String _result = getCallTimerNative(callId);
        LogHelper.logFunctionReturn("IMeetingsViewModel", "getCallTimer", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean hasHybridCalendar()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingsViewModel", "hasHybridCalendar", new String[0], new Object[0]);

        boolean _result = hasHybridCalendarNative();
        LogHelper.logFunctionReturn("IMeetingsViewModel", "hasHybridCalendar", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setFetchTimerEnabled(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingsViewModel", "setFetchTimerEnabled", new String[0], new Object[0]);

        setFetchTimerEnabledNative(enabled);
        // With no result to report, the text "void" is logged as the returned value.
        LogHelper.logFunctionReturn("IMeetingsViewModel", "setFetchTimerEnabled", System.currentTimeMillis() - _startTime, "void");
    }

    public boolean showTryDemoMeetingFTE()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMeetingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMeetingsViewModel", "showTryDemoMeetingFTE", new String[0], new Object[0]);

        boolean _result = showTryDemoMeetingFTENative();
        LogHelper.logFunctionReturn("IMeetingsViewModel", "showTryDemoMeetingFTE", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector may run this after an explicit destructor call; the handle check
        // in destructor keeps destructorNative to a single call.
        destructor();
    }

    public final void destructor()
    {
        // Zeroing the handle right after the release makes a second destructor call skip
        // destructorNative and makes every guarded method throw.
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        // This runs on every call, also when the handle was already 0, so the instance is removed
        // from UcfViewModels.INSTANCE even when only finalize reaches it.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    private final native boolean showTryDemoMeetingFTENative();

    private native void registerNative(IMeetingsViewModelCallback handler);

    private native void unregisterNative();

    private final native List<Meeting> getMeetingsNative(long startTime, long endTime);

    private final native String getCallTimerNative(String callId);

    private final native boolean hasHybridCalendarNative();

    private final native void setFetchTimerEnabledNative(boolean enabled);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
