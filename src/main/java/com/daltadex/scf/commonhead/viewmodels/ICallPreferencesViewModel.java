/*
 * Java front of the core's native call preferences view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallForwardInfo;
import com.daltadex.scf.commonhead.models.DVOSettings;
import com.daltadex.scf.commonhead.models.SingleNumberReachNumber;
import com.daltadex.scf.commonhead.models.BwcSingleNumberReachInfo;
import java.util.ArrayList;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Each public query or action here follows one pattern: it throws IllegalStateException when
 * m_handle is 0, notes the start time, logs the call through LogHelper, calls the private native
 * method of the same name plus Native, logs the return with the elapsed milliseconds and the
 * result, then returns that result. Sign-out and finalization both end in destructor, which
 * releases the native side once and drops the instance from UcfViewModels.INSTANCE, after which
 * every public query or action throws.
 */
public class ICallPreferencesViewModel extends UcfViewModelBase
{

    /**
     * The string comes straight from the native side and is also handed to the return log, so
     * whatever value the core gives appears in the log entry.
     */
    public String getSelfCareUrl()
    {
        // The check runs before timing and logging, so a call on a destroyed view model leaves no
        // log entry and never reaches native code with a zero handle.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        // The start time is taken before logFunctionCall runs, so the logged duration covers
        // writing the call log as well as the native call; for example 2 ms of logging and 5 ms of
        // native work are reported as 7.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getSelfCareUrl", new String[0], new Object[0]);

        String _result = getSelfCareUrlNative();
        // The return is logged only when the native call returns normally; if it throws, the
        // exception leaves the method with no return entry.
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getSelfCareUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Same guard, timing and logging as getSelfCareUrl; the boolean result is passed to the return
     * log as the logged value.
     */
    public boolean isSelfCareCSW()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isSelfCareCSW", new String[0], new Object[0]);

        boolean _result = isSelfCareCSWNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isSelfCareCSW", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Follows the same guarded, timed and logged path; only the native method called differs.
     */
    public boolean isSelfCareInternal()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isSelfCareInternal", new String[0], new Object[0]);

        boolean _result = isSelfCareInternalNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isSelfCareInternal", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The call log is given empty name and value arrays, so triggeredFromCall is forwarded to the
     * native side but does not appear in the log entry.
     */
    public void sendSelfCareTelemetry(boolean triggeredFromCall)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "sendSelfCareTelemetry", new String[0], new Object[0]);

        sendSelfCareTelemetryNative(triggeredFromCall);
        // With no value to return, the text "void" is passed as the logged result.
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "sendSelfCareTelemetry", System.currentTimeMillis() - _startTime, "void");
    }

    /** The address of the call centre queue settings page (empty when the user has none). */
    public String getCallCenterQueueUrl()
    {
        // Like every public method here, this throws before any logging once destructor has
        // cleared the handle.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getCallCenterQueueUrl", new String[0], new Object[0]);

        // The returned string is logged in full before it reaches the caller.
        String _result = getCallCenterQueueUrlNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getCallCenterQueueUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The address of the calling user portal (empty when the user has none). */
    public String getCupSettingsUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        // Timing starts here, before logFunctionCall, so the logged duration again includes the
        // call log itself.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getCupSettingsUrl", new String[0], new Object[0]);

        String _result = getCupSettingsUrlNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getCupSettingsUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user portal is the service's own page, opened in the app. */
    public boolean isCupInternal()
    {
        // Guarded like the other queries, so asking after sign-out throws instead of returning
        // false.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isCupInternal", new String[0], new Object[0]);

        boolean _result = isCupInternalNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isCupInternal", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user portal is the service's own page with other parameters, opened in the app. */
    public boolean isCupInternalWithOtherParams()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isCupInternalWithOtherParams", new String[0], new Object[0]);

        // Same flow as isCupInternal; the two flags come from separate native calls, so each is
        // fetched on its own call.
        boolean _result = isCupInternalWithOtherParamsNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isCupInternalWithOtherParams", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Records a visit to the user portal. */
    public void sendUserPortalTelemetry()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        // No arguments are logged because the method takes none; each call reaches the native side
        // exactly once.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "sendUserPortalTelemetry", new String[0], new Object[0]);

        // If the native call throws, the return entry is skipped and the exception reaches the
        // caller.
        sendUserPortalTelemetryNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "sendUserPortalTelemetry", System.currentTimeMillis() - _startTime, "void");
    }

    /** Which parts of the dial-via-office settings the user may change. */
    public DVOSettings getDVOSettings()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getDVOSettings", new String[0], new Object[0]);

        // The returned DVOSettings object is passed to the return log and then returned to the
        // caller.
        DVOSettings _result = getDVOSettingsNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getDVOSettings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The numbers of the user's single number reach on the calling service. */
    public ArrayList<SingleNumberReachNumber> getSingleNumberReachNumbers()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getSingleNumberReachNumbers", new String[0], new Object[0]);

        // The list the native side returns is logged and handed back as is; no copy is made in
        // this method.
        ArrayList<SingleNumberReachNumber> _result = getSingleNumberReachNumbersNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getSingleNumberReachNumbers", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The single number reach of a user of the hosted calling service. */
    public BwcSingleNumberReachInfo getBwcSingleNumberReach()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getBwcSingleNumberReach", new String[0], new Object[0]);

        // The object is logged and returned without any checks in this method.
        BwcSingleNumberReachInfo _result = getBwcSingleNumberReachNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getBwcSingleNumberReach", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Where the user's calls are forwarded to. */
    public CallForwardInfo getCallForwardInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getCallForwardInfo", new String[0], new Object[0]);

        // The native result is passed unchanged to the log and the caller; this method adds no
        // handling of its own.
        CallForwardInfo _result = getCallForwardInfoNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getCallForwardInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The forwarding of the user's lines, in words (several lines). */
    public String getCallForwardSettingString()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "getCallForwardSettingString", new String[0], new Object[0]);

        // The whole string is passed to the return log, so every line of the forwarding text
        // appears in the log entry.
        String _result = getCallForwardSettingStringNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "getCallForwardSettingString", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user may set call forwarding and single number reach. */
    public boolean isCallForwardSNREnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isCallForwardSNREnabled", new String[0], new Object[0]);

        // Fetched on every call; nothing is cached in Java, so each answer reflects the native
        // side at that moment.
        boolean _result = isCallForwardSNREnabledNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isCallForwardSNREnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user has several lines, each with its own settings. */
    public boolean showMultilineSettings()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "showMultilineSettings", new String[0], new Object[0]);

        boolean _result = showMultilineSettingsNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "showMultilineSettings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the pages shown in the web view are hidden in a right-to-left layout. */
    public boolean shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout", new String[0], new Object[0]);

        // Same guarded, timed and logged path; the long method name is repeated as given in the
        // log calls.
        boolean _result = shouldHideWebViewBasedCallSettingsInCaseOfRtlLayoutNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "shouldHideWebViewBasedCallSettingsInCaseOfRtlLayout", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user may pick how outgoing calls are placed. */
    public boolean isPreferredDialingModeEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallPreferencesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallPreferencesViewModel", "isPreferredDialingModeEnabled", new String[0], new Object[0]);

        // Result logged and returned with no change.
        boolean _result = isPreferredDialingModeEnabledNative();
        LogHelper.logFunctionReturn("ICallPreferencesViewModel", "isPreferredDialingModeEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Sign-out releases the native side through destructor, so any later getter or action throws
     * IllegalStateException.
     */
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
        // Finalization routes to destructor so the native side is released even when no one
        // destroyed the instance explicitly; after an explicit destructor call only the removal
        // from UcfViewModels.INSTANCE repeats.
        destructor();
    }

    /**
     * Being final, it cannot be overridden, so sign-out and finalization always take this path.
     * Repeated calls are allowed: the first releases the native side and zeroes the handle; later
     * ones skip the native call.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            // The handle is zeroed only after destructorNative returns; if that call throws,
            // m_handle stays nonzero and the removal below is not reached.
            destructorNative();
            m_handle = 0;
        }

        // Runs even when the handle was already 0, so every call to destructor asks the registry
        // to drop this instance.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * Each native method is private and is paired with one public wrapper, so every call from
     * outside passes the handle check and the logging first.
     */
    private native String getCallCenterQueueUrlNative();
    private native String getCupSettingsUrlNative();
    private native boolean isCupInternalNative();
    private native boolean isCupInternalWithOtherParamsNative();
    private native void sendUserPortalTelemetryNative();
    private native DVOSettings getDVOSettingsNative();
    private native ArrayList<SingleNumberReachNumber> getSingleNumberReachNumbersNative();
    private native BwcSingleNumberReachInfo getBwcSingleNumberReachNative();
    private native CallForwardInfo getCallForwardInfoNative();
    private native String getCallForwardSettingStringNative();
    private native boolean isCallForwardSNREnabledNative();
    private native boolean showMultilineSettingsNative();
    private native boolean shouldHideWebViewBasedCallSettingsInCaseOfRtlLayoutNative();
    private native boolean isPreferredDialingModeEnabledNative();
    /**
     * These four back the self-care methods at the top of the class; sendSelfCareTelemetryNative
     * is the only one that takes an argument.
     */
    private native String getSelfCareUrlNative();
    private native boolean isSelfCareCSWNative();
    private native boolean isSelfCareInternalNative();
    private native void sendSelfCareTelemetryNative(boolean triggeredFromCall);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
