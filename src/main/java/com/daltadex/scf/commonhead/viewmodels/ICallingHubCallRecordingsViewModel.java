/*
 * Java front of a native call-recordings view model. Every public operation first checks that the
 * native handle m_handle is nonzero, times and logs the call through LogHelper, and then forwards
 * to a matching private native method. A callback object is attached with register and detached
 * with unregister. Teardown runs through destructor, which releases the native side once, zeroes
 * m_handle and removes this object from UcfViewModels.INSTANCE. After teardown every guarded
 * operation throws IllegalStateException, so callers must finish using the object before
 * unregisterAndDestructor or ucfSignOut.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallHistoryActionParams;
import com.daltadex.scf.commonhead.models.CallRecordingActionType;
import com.daltadex.scf.commonhead.models.CallRecordingItem;
import com.daltadex.scf.commonhead.models.CallRecordingMenuItem;
import com.daltadex.scf.commonhead.models.CallRecordingsEmptyInfo;
import com.daltadex.scf.commonhead.models.PhoneNumber;

import java.util.List;
import java.util.UUID;

public class ICallingHubCallRecordingsViewModel extends UcfViewModelBase
{

    /**
     * Passes the handler straight to native code with no m_handle check, so unlike the guarded
     * operations it does not throw after destruction.
     */
    public void register(ICallingHubCallRecordingsViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    /**
     * Unregisters before destroying, so the native callback registration is removed while the
     * native view model still exists; swapping the two lines would run unregisterNative after
     * destructorNative.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    /**
     * Repeats the unregisterAndDestructor sequence inline rather than calling it, so both must be
     * kept in step if teardown changes.
     */
    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public void fetchCallRecordings()
    {
        // Guard shared by every operation: m_handle is 0 once destructor has run, so a call on a
        // torn-down view model fails here instead of reaching native code.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        // The duration in the return log is measured from here, so it covers the call log and the
        // native call; a start of 1000 ms and an end of 1012 ms logs 12.
        long _startTime = System.currentTimeMillis();
        // The empty name and value arrays mean no operation in this class logs its arguments.
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "fetchCallRecordings", new String[0], new Object[0]);


        fetchCallRecordingsNative();
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "fetchCallRecordings", System.currentTimeMillis() - _startTime, "void");
    }

    public void enableCallRecordingAutoSync(boolean enable)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "enableCallRecordingAutoSync", new String[0], new Object[0]);


        // The flag goes only to native code; because the call log carries no arguments, its value
        // does not appear in the log.
        enableCallRecordingAutoSyncNative(enable);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "enableCallRecordingAutoSync", System.currentTimeMillis() - _startTime, "void");
    }

    public void fetchPostCallSummary(UUID callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "fetchPostCallSummary", new String[0], new Object[0]);


        fetchPostCallSummaryNative(callId);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "fetchPostCallSummary", System.currentTimeMillis() - _startTime, "void");
    }

    public void callRecordingAction(UUID recordingId, CallRecordingActionType actionType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "callRecordingAction", new String[0], new Object[0]);


        // The two overloads map to numbered natives, 1 without params and 2 with them, but both
        // log under the same name, so the log does not tell them apart.
        callRecordingAction1Native(recordingId, actionType);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "callRecordingAction", System.currentTimeMillis() - _startTime, "void");
    }

    public void callRecordingAction(UUID recordingId, CallRecordingActionType actionType, CallHistoryActionParams params)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "callRecordingAction", new String[0], new Object[0]);


        callRecordingAction2Native(recordingId, actionType, params);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "callRecordingAction", System.currentTimeMillis() - _startTime, "void");
    }

    public void makeCallFromMenu(PhoneNumber phoneNumber, boolean isDirectNumber)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "makeCallFromMenu", new String[0], new Object[0]);


        makeCallFromMenuNative(phoneNumber, isDirectNumber);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "makeCallFromMenu", System.currentTimeMillis() - _startTime, "void");
    }

    public CallRecordingsEmptyInfo getCallRecordingsEmptyInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "getCallRecordingsEmptyInfo", new String[0], new Object[0]);


        CallRecordingsEmptyInfo _result = getCallRecordingsEmptyInfoNative();
        // The result object itself is handed to the logger, unlike the string-returning methods of
        // the calling hub view model, which log only a length.
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "getCallRecordingsEmptyInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CallRecordingItem getCallRecording(UUID recordingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "getCallRecording", new String[0], new Object[0]);


        // The lookup by recordingId happens entirely in native code; this wrapper adds no null or
        // not-found handling of its own.
        CallRecordingItem _result = getCallRecordingNative(recordingId);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "getCallRecording", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CallRecordingMenuItem> getCallRecordingContextMenuItems(UUID recordingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "getCallRecordingContextMenuItems", new String[0], new Object[0]);


        // The list from native code is returned as is; this wrapper neither copies nor filters it.
        List<CallRecordingMenuItem> _result = getCallRecordingContextMenuItemsNative(recordingId);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "getCallRecordingContextMenuItems", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CallRecordingMenuItem> getCallRecordingMoreMenuItems(UUID recordingId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "getCallRecordingMoreMenuItems", new String[0], new Object[0]);


        List<CallRecordingMenuItem> _result = getCallRecordingMoreMenuItemsNative(recordingId);
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "getCallRecordingMoreMenuItems", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isDeleteRecordingsEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubCallRecordingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "isDeleteRecordingsEnabled", new String[0], new Object[0]);


        boolean _result = isDeleteRecordingsEnabledNative();
        LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "isDeleteRecordingsEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Lets garbage collection release the native side if destructor was never called; after an
        // explicit destructor, the zeroed m_handle makes this skip destructorNative, but
        // removeViewModel runs again.
        destructor();
    }

    public final void destructor()
    {
        // Zeroing m_handle right after destructorNative keeps the native release to a single call
        // and makes every guarded operation throw from then on.
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        // Runs on every call, even when m_handle was already 0, so each repeated destructor call
        // asks UcfViewModels to remove this instance again.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ICallingHubCallRecordingsViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * The natives for the guarded operations are private and final, so they are reachable only
     * through the public wrappers that do the handle check and logging.
     */
    private final native void fetchCallRecordingsNative();

    private final native void enableCallRecordingAutoSyncNative(boolean enable);

    private final native void fetchPostCallSummaryNative(UUID callId);

    private final native void callRecordingAction1Native(UUID recordingId, CallRecordingActionType actionType);

    private final native void callRecordingAction2Native(UUID recordingId, CallRecordingActionType actionType, CallHistoryActionParams params);

    private final native void makeCallFromMenuNative(PhoneNumber phoneNumber, boolean isDirectNumber);

    private final native CallRecordingsEmptyInfo getCallRecordingsEmptyInfoNative();

    private final native CallRecordingItem getCallRecordingNative(UUID recordingId);

    private final native List<CallRecordingMenuItem> getCallRecordingContextMenuItemsNative(UUID recordingId);

    private final native List<CallRecordingMenuItem> getCallRecordingMoreMenuItemsNative(UUID recordingId);

    private final native boolean isDeleteRecordingsEnabledNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;


}
