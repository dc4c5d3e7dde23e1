/*
 * Java front of the core's native personal room view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.AINoteJoinDialogInfo;
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails;
import java.util.UUID;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Each public method here first checks m_handle and throws IllegalStateException once it is 0, so
 * callers must not touch an instance after ucfSignOut, finalize or destructor has run; the native
 * methods are reached only through these checks.
 */
public class IPersonalRoomViewModel extends UcfViewModelBase
{

    /**
     * Signing out goes through destructor, which leaves m_handle at 0, so any later call on this
     * instance throws instead of reaching native code.
     */
    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public String startInstantMeeting(String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");

        // The wall-clock start is kept so that logFunctionReturn can report the elapsed time; for
        // example, a start of 5000 ms and an end of 5037 ms logs 37.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPersonalRoomViewModel", "startInstantMeeting", new String[0], new Object[0]);

        // The native result goes into the return log and then back to the caller unchanged, so
        // what is logged is exactly what the caller gets.
        String _result = startInstantMeetingNative(origin);
        LogHelper.logFunctionReturn("IPersonalRoomViewModel", "startInstantMeeting", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Finalization runs the same destructor as sign-out, and destructor skips the native
        // release when m_handle is already 0, so an instance that was signed out earlier is not
        // released a second time.
        destructor();
    }

    /** What the sheet that starts an AI note shows: its description, default title and button. */
    public AINoteJoinDialogInfo getAiNoteDialogInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");
        // Unlike the timed methods, this one goes straight to native code and writes no call or
        // return log.
        return getAiNoteDialogInfoNative();
    }

    /** Starts an AI note with the title (empty for the default one); the link of its meeting, or empty. */
    public String startAINote(String origin, String title)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Both origin and title are logged by name here, so the log shows exactly what reached
        // native code.
        LogHelper.logFunctionCall("IPersonalRoomViewModel", "startAINote", new String[]{"origin", "title"}, new Object[]{origin, title});

        String _result = startAINoteNative(origin, title);
        LogHelper.logFunctionReturn("IPersonalRoomViewModel", "startAINote", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public PersonalRoomMeetingDetails initialize(UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPersonalRoomViewModel", "initialize", new String[]{"contactId"}, new Object[]{contactId});

        // The contactId is handed to native code as given, and the details it returns are logged
        // and then returned.
        PersonalRoomMeetingDetails _result = initializeNative(contactId);
        LogHelper.logFunctionReturn("IPersonalRoomViewModel", "initialize", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getPin()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPersonalRoomViewModel", "getPin", new String[0], new Object[0]);

        // The PIN string is both logged and returned as it came from native code.
        String _result = getPinNative();
        LogHelper.logFunctionReturn("IPersonalRoomViewModel", "getPin", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getStartMeeting()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPersonalRoomViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPersonalRoomViewModel", "getStartMeeting", new String[0], new Object[0]);

        String _result = getStartMeetingNative();
        LogHelper.logFunctionReturn("IPersonalRoomViewModel", "getStartMeeting", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }
    /**
     * This may run more than once, for example at sign-out and again at finalize; only a call that
     * finds a nonzero handle releases the native side, but every call asks UcfViewModels.INSTANCE
     * to remove this instance.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // The handle is zeroed only after the release, and from then on every public method
            // sees 0 and throws.
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * Like the other native methods, this one is private and is reached only through a wrapper
     * that has already checked m_handle.
     */
    private native PersonalRoomMeetingDetails initializeNative(UUID contactId);
    private native String getPinNative();
    private native String getStartMeetingNative();

    private native AINoteJoinDialogInfo getAiNoteDialogInfoNative();
    private native String startAINoteNative(String origin, String title);
    private final native String startInstantMeetingNative(String origin);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
