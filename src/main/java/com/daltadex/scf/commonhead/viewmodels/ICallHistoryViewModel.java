/*
 * Java front of the core's native call history view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * ICallHistoryViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallHistoryConfig;
import com.daltadex.scf.commonhead.models.CallHistoryInfo;
import com.daltadex.scf.commonhead.models.CallHistoryListFooterInfo;
import com.daltadex.scf.commonhead.models.CallHistoryMenuInfo;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.CallIntent;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.MultilineMenuInfo;
import com.daltadex.scf.commonhead.models.SpamIndicatorStatus;
import com.daltadex.scf.commonhead.models.VoicemailConnectionState;
import com.daltadex.scf.commonhead.models.VoicemailLayout;
import java.util.List;

/**
 * Every guarded public method below has the same shape: the m_handle check, a start timestamp, a
 * LogHelper call entry with empty name and value arrays, the native call, and a return entry
 * carrying the elapsed milliseconds and the result. Because those arrays are always empty,
 * argument values never reach the log from this class, even for methods that take records,
 * numbers, flags or ids.
 */
public class ICallHistoryViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ICallHistoryViewModelCallback handler)
    {
        // The handler object goes straight to native code; this method neither keeps a reference
        // to it nor touches m_callbackHandle.
        registerNative(handler);
    }

    /**
     * Like register, this has no m_handle check and calls native code directly.
     */
    public void unregister()
    {
        unregisterNative();
    }

    /**
     * Sign-out tears the view model down in two steps on the caller's thread: the callback is
     * detached, then the native side is released.
     */
    @Override
    public void ucfSignOut()
    {
        // Unregistering runs first, while m_handle is still nonzero, so the native view model is
        // still alive when the callback registration is removed.
        unregister();
        // After this, m_handle is 0 and every guarded method throws; a later destructor or
        // finalize call skips the native release but still calls removeViewModel.
        destructor();
    }

    /**
     * The count comes back from native code as a Java long and is returned unchanged after
     * logging.
     */
    public long getUnreadVoicemailCount()
    {
        // m_handle is 0 only after destructor has released the native side; the check throws
        // before any timing or logging, so a call on a destroyed view model leaves no call entry
        // in the log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        // The timestamp is taken before logFunctionCall, so the logged duration covers the call
        // entry's own logging as well as the native work; a start of 1000 and an end of 1012 logs
        // 12 ms.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getUnreadVoicemailCount", new String[0], new Object[0]);

        long _result = getUnreadVoicemailCountNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getUnreadVoicemailCount", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CallHistoryInfo getCallHistoryInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getCallHistoryInfo", new String[0], new Object[0]);

        // The result object is handed to logFunctionReturn as it is, and the same reference is
        // then returned to the caller.
        CallHistoryInfo _result = getCallHistoryInfoNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getCallHistoryInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public VoicemailLayout getVoicemailLayout()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getVoicemailLayout", new String[0], new Object[0]);

        VoicemailLayout _result = getVoicemailLayoutNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getVoicemailLayout", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public VoicemailConnectionState getVoicemailConnectionState()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getVoicemailConnectionState", new String[0], new Object[0]);

        VoicemailConnectionState _result = getVoicemailConnectionStateNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getVoicemailConnectionState", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CallHistoryListFooterInfo getCallHistoryListFooterInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getCallHistoryListFooterInfo", new String[0], new Object[0]);

        CallHistoryListFooterInfo _result = getCallHistoryListFooterInfoNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getCallHistoryListFooterInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean areOnlyCallsAvailable()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "areOnlyCallsAvailable", new String[0], new Object[0]);

        boolean _result = areOnlyCallsAvailableNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "areOnlyCallsAvailable", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isUcCallingHubEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "isUcCallingHubEnabled", new String[0], new Object[0]);

        boolean _result = isUcCallingHubEnabledNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "isUcCallingHubEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isCallHistoryPerfOptimizationsEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "isCallHistoryPerfOptimizationsEnabled", new String[0], new Object[0]);

        boolean _result = isCallHistoryPerfOptimizationsEnabledNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "isCallHistoryPerfOptimizationsEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isDialpadDisabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "isDialpadDisabled", new String[0], new Object[0]);

        boolean _result = isDialpadDisabledNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "isDialpadDisabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public MultilineMenuInfo getFilterByLineMenuInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getFilterByLineMenuInfo", new String[0], new Object[0]);

        MultilineMenuInfo _result = getFilterByLineMenuInfoNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getFilterByLineMenuInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void clearResolverRecords()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "clearResolverRecords", new String[0], new Object[0]);

        // Void operations have no result, so the literal string "void" is logged in its place.
        clearResolverRecordsNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "clearResolverRecords", System.currentTimeMillis() - _startTime, "void");
    }

    public void initialize(CallHistoryConfig config)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The config argument is not logged; only the method name and the timing appear.
        LogHelper.logFunctionCall("ICallHistoryViewModel", "initialize", new String[0], new Object[0]);

        // config is forwarded unchanged; this method does no null or content check on it.
        initializeNative(config);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "initialize", System.currentTimeMillis() - _startTime, "void");
    }

    public SpamIndicatorStatus getSpamIndicationStatus(CallHistoryRecord record)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getSpamIndicationStatus", new String[0], new Object[0]);

        // The record is passed through without any Java-side check, and the status object comes
        // from native code.
        SpamIndicatorStatus _result = getSpamIndicationStatusNative(record);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getSpamIndicationStatus", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The record and the four flags are forwarded to callBackNative in the same order; none of
     * them is logged.
     */
    public JoinCallInfo callBack(CallHistoryRecord record, boolean useMyComputerOrPhone, boolean bypassPhoneDialerOption, boolean bypassE911, boolean isVideo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "callBack", new String[0], new Object[0]);

        JoinCallInfo _result = callBackNative(record, useMyComputerOrPhone, bypassPhoneDialerOption, bypassE911, isVideo);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "callBack", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CallHistoryRecord> getAllCalls()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getAllCalls", new String[0], new Object[0]);

        // The list is returned as native code produced it; this method neither wraps nor copies
        // it.
        List<CallHistoryRecord> _result = getAllCallsNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getAllCalls", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<CallHistoryRecord> getPMRCalls()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getPMRCalls", new String[0], new Object[0]);

        // Same path as getAllCalls, but through its own native method and log entry.
        List<CallHistoryRecord> _result = getPMRCallsNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getPMRCalls", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String requestCallPull(boolean blind)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "requestCallPull", new String[0], new Object[0]);

        // The result may be null; the log line below handles that case without dereferencing it.
        String _result = requestCallPullNative(blind);
        // Only the length is logged, never the text: a result of "abc" logs "returned string
        // length: 3", and a null result logs length 0 instead of throwing.
        String _resultForLog = "returned string length: " + (_result == null ? 0 : _result.length());
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "requestCallPull", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    public void joinCallPull(String callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "joinCallPull", new String[0], new Object[0]);

        // callId is a String here, while the callback interface's joinCallPull receives a UUID;
        // the two methods are separate paths.
        joinCallPullNative(callId);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "joinCallPull", System.currentTimeMillis() - _startTime, "void");
    }

    public String getInviteForCallPull()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getInviteForCallPull", new String[0], new Object[0]);

        // Same length-only logging as requestCallPull, so the returned string's text stays out of
        // the log.
        String _result = getInviteForCallPullNative();
        String _resultForLog = "returned string length: " + (_result == null ? 0 : _result.length());
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getInviteForCallPull", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    public void markAllMissedCallAsRead()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "markAllMissedCallAsRead", new String[0], new Object[0]);

        markAllMissedCallAsReadNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "markAllMissedCallAsRead", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeCallHistoryRecords(List<CallHistoryRecord> records)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "removeCallHistoryRecords", new String[0], new Object[0]);

        // The caller's list goes to native code directly; an empty list is forwarded like any
        // other, with no short cut on the Java side.
        removeCallHistoryRecordsNative(records);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "removeCallHistoryRecords", System.currentTimeMillis() - _startTime, "void");
    }

    public void setPhoneDialerOption(boolean useApp)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "setPhoneDialerOption", new String[0], new Object[0]);

        // useApp goes straight to native code; the Java object keeps no copy of the chosen option.
        setPhoneDialerOptionNative(useApp);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "setPhoneDialerOption", System.currentTimeMillis() - _startTime, "void");
    }

    public void showMoreCallHistory()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "showMoreCallHistory", new String[0], new Object[0]);

        showMoreCallHistoryNative();
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "showMoreCallHistory", System.currentTimeMillis() - _startTime, "void");
    }

    public JoinCallInfo joinCallInfoForCallPull(boolean blind, boolean bypassNativeDialing)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "joinCallInfoForCallPull", new String[0], new Object[0]);

        // Both flags are forwarded in order; this is the view model's own call and not
        // ICallHistoryViewModelCallback.joinCallInfoForCallPull, which has the same name and
        // parameters.
        JoinCallInfo _result = joinCallInfoForCallPullNative(blind, bypassNativeDialing);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "joinCallInfoForCallPull", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isMobileE911Number(String number)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "isMobileE911Number", new String[0], new Object[0]);

        // number reaches native code unchecked; a null is not rejected on the Java side.
        boolean _result = isMobileE911NumberNative(number);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "isMobileE911Number", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void sendNativeDialerTelemetry(boolean isNativeDialer, CallIntent intent)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "sendNativeDialerTelemetry", new String[0], new Object[0]);

        // Telemetry is sent through the view model here; the callback interface has a
        // sendNativeDialerTelemetry of its own, reached through its Native variant.
        sendNativeDialerTelemetryNative(isNativeDialer, intent);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "sendNativeDialerTelemetry", System.currentTimeMillis() - _startTime, "void");
    }

    public CallHistoryMenuInfo getCallHistoryMenu(List<CallHistoryRecord> records)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallHistoryViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getCallHistoryMenu", new String[0], new Object[0]);

        // The records list is forwarded as given, and the menu description is built by native
        // code.
        CallHistoryMenuInfo _result = getCallHistoryMenuNative(records);
        LogHelper.logFunctionReturn("ICallHistoryViewModel", "getCallHistoryMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector runs this at most once per object; because destructor checks
        // m_handle, an object already destroyed explicitly does not release its native side a
        // second time here.
        destructor();
    }

    /**
     * Declared final, so a subclass cannot skip the handle reset or the registry removal.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            // The native release happens before the handle is zeroed; if destructorNative throws,
            // m_handle stays nonzero and the guarded methods keep accepting calls.
            destructorNative();
            // Zeroing makes later destructor calls skip destructorNative and makes every guarded
            // method throw IllegalStateException.
            m_handle = 0;
        }

        // This runs on every destructor call, whether or not the handle was already 0, so a second
        // call repeats the registry removal.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ICallHistoryViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * Each of these native methods pairs with one public wrapper above, with the same parameters
     * in the same order and the same return type.
     */
    private final native long getUnreadVoicemailCountNative();

    private final native CallHistoryInfo getCallHistoryInfoNative();

    private final native VoicemailLayout getVoicemailLayoutNative();

    private final native VoicemailConnectionState getVoicemailConnectionStateNative();

    private final native CallHistoryListFooterInfo getCallHistoryListFooterInfoNative();

    private final native boolean areOnlyCallsAvailableNative();

    private final native boolean isUcCallingHubEnabledNative();

    private final native boolean isCallHistoryPerfOptimizationsEnabledNative();

    private final native boolean isDialpadDisabledNative();

    private final native MultilineMenuInfo getFilterByLineMenuInfoNative();

    private final native void clearResolverRecordsNative();

    private final native void initializeNative(CallHistoryConfig config);

    private final native SpamIndicatorStatus getSpamIndicationStatusNative(CallHistoryRecord record);

    private final native JoinCallInfo callBackNative(CallHistoryRecord record, boolean useMyComputerOrPhone, boolean bypassPhoneDialerOption, boolean bypassE911, boolean isVideo);

    private final native List<CallHistoryRecord> getAllCallsNative();

    private final native List<CallHistoryRecord> getPMRCallsNative();

    private final native String requestCallPullNative(boolean blind);

    private final native void joinCallPullNative(String callId);

    private final native String getInviteForCallPullNative();

    private final native void markAllMissedCallAsReadNative();

    private final native void removeCallHistoryRecordsNative(List<CallHistoryRecord> records);

    private final native void setPhoneDialerOptionNative(boolean useApp);

    private final native void showMoreCallHistoryNative();

    private final native JoinCallInfo joinCallInfoForCallPullNative(boolean blind, boolean bypassNativeDialing);

    private final native boolean isMobileE911NumberNative(String number);

    private final native void sendNativeDialerTelemetryNative(boolean isNativeDialer, CallIntent intent);

    private final native CallHistoryMenuInfo getCallHistoryMenuNative(List<CallHistoryRecord> records);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
