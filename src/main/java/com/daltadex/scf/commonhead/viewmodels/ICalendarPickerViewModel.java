/*
 * Java front of the core's native calendar picker view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CalendarContainer;
import com.daltadex.scf.commonhead.models.LocalCalendarAuthorization;
import java.util.ArrayList;

/**
 * Passes the app's calendar picker requests to the native side. Each public method first refuses
 * to run once m_handle is 0, logs its call through LogHelper, calls its one native counterpart and
 * then logs the return with the elapsed milliseconds. The app reports the local calendar
 * authorization status and local calendar changes, reads the hybrid calendars and the kept choice,
 * and hands the user's choice back through updateCalendars. ucfSignOut and finalize both end in
 * destructor, so after sign-out every further call throws IllegalStateException instead of
 * reaching native code.
 */
public class ICalendarPickerViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void setLocalCalendarAuthorizationStatus(LocalCalendarAuthorization status)
    {
        // The check comes before anything else so that a released handle never reaches native
        // code; destructor is the only place shown that sets m_handle to 0.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICalendarPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The empty name and value arrays mean the status argument is not written to the log; only
        // the method name is.
        LogHelper.logFunctionCall("ICalendarPickerViewModel", "setLocalCalendarAuthorizationStatus", new String[0], new Object[0]);

        setLocalCalendarAuthorizationStatusNative(status);
        // The return is logged only when the native call comes back normally, since there is no
        // finally; an exception leaves the call logged without a matching return. Methods that
        // return nothing pass the string "void" as their result.
        LogHelper.logFunctionReturn("ICalendarPickerViewModel", "setLocalCalendarAuthorizationStatus", System.currentTimeMillis() - _startTime, "void");
    }

    public void notifyLocalCalendarChanged()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICalendarPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICalendarPickerViewModel", "notifyLocalCalendarChanged", new String[0], new Object[0]);

        notifyLocalCalendarChangedNative();
        LogHelper.logFunctionReturn("ICalendarPickerViewModel", "notifyLocalCalendarChanged", System.currentTimeMillis() - _startTime, "void");
    }

    public ArrayList<CalendarContainer> getHybridCalendars()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICalendarPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICalendarPickerViewModel", "getHybridCalendars", new String[0], new Object[0]);

        ArrayList<CalendarContainer> _result = getHybridCalendarsNative();
        // The same list object is handed to the logger and then returned to the caller.
        LogHelper.logFunctionReturn("ICalendarPickerViewModel", "getHybridCalendars", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The calendars the core keeps as the user last chose them (those updateCalendars handed on). */
    public ArrayList<CalendarContainer> getCalendars()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICalendarPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICalendarPickerViewModel", "getCalendars", new String[0], new Object[0]);

        ArrayList<CalendarContainer> _result = getCalendarsNative();
        LogHelper.logFunctionReturn("ICalendarPickerViewModel", "getCalendars", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void updateCalendars(ArrayList<CalendarContainer> calendars)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICalendarPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICalendarPickerViewModel", "updateCalendars", new String[0], new Object[0]);

        updateCalendarsNative(calendars);
        LogHelper.logFunctionReturn("ICalendarPickerViewModel", "updateCalendars", System.currentTimeMillis() - _startTime, "void");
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
        // Guarding on the handle lets destructor run twice, as after ucfSignOut and then finalize,
        // while releasing the native side only once; removal from UcfViewModels.INSTANCE still
        // runs on every call.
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

    /**
     * None of these takes the handle as an argument; each is reached only through its public
     * wrapper above.
     */
    private final native ArrayList<CalendarContainer> getHybridCalendarsNative();

    private final native ArrayList<CalendarContainer> getCalendarsNative();

    private final native void updateCalendarsNative(ArrayList<CalendarContainer> calendars);

    private final native void setLocalCalendarAuthorizationStatusNative(LocalCalendarAuthorization status);

    private final native void notifyLocalCalendarChangedNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
