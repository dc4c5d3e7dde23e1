/*
 * Events that the core's native call history view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallHistoryInfo;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.CallIntent;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.MessageAlert;
import com.daltadex.scf.commonhead.models.VoicemailConnectionState;
import com.daltadex.scf.commonhead.models.VoicemailLayout;
import java.util.List;
import java.util.UUID;

/**
 * Every method has a default body, so the interface has no abstract method and cannot be
 * implemented by a lambda; an implementing class that overrides nothing is still valid.
 */
public interface ICallHistoryViewModelCallback {
    /**
     * Log entries use the tag "ICallHistoryViewModel" and the plain method name, so callback
     * events appear beside the view model's own calls without a Native suffix.
     */
    default void onCallHistoryAddedNative(List<CallHistoryRecord> addedCallHistoryRecords) {
        // Unlike the view model's calls, arguments are logged here by name and value; the call
        // entry is written before the timer starts, so its cost is not counted in the duration.
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryAdded", new String[] {"addedCallHistoryRecords"}, new Object[] {addedCallHistoryRecords});
        long time = System.currentTimeMillis();
        // The try/finally writes the return entry even when the override throws; the exception
        // still propagates to the caller after logging.
        try {
            onCallHistoryAdded(addedCallHistoryRecords);
        } finally {
            // Void events log null as the result.
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryAdded", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryAdded(List<CallHistoryRecord> addedCallHistoryRecords) {}

    default void onCallHistoryChangedNative(List<CallHistoryRecord> changedCallHistoryRecords) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryChanged", new String[] {"changedCallHistoryRecords"}, new Object[] {changedCallHistoryRecords});
        long time = System.currentTimeMillis();
        try {
            onCallHistoryChanged(changedCallHistoryRecords);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryChanged(List<CallHistoryRecord> changedCallHistoryRecords) {}

    default void onCallHistoryDisplayNameChangedNative(List<CallHistoryRecord> changedCallHistoryRecords) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryDisplayNameChanged", new String[] {"changedCallHistoryRecords"}, new Object[] {changedCallHistoryRecords});
        long time = System.currentTimeMillis();
        try {
            onCallHistoryDisplayNameChanged(changedCallHistoryRecords);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryDisplayNameChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryDisplayNameChanged(List<CallHistoryRecord> changedCallHistoryRecords) {}

    /**
     * Removal is reported as grouping id strings rather than as CallHistoryRecord objects.
     */
    default void onCallHistoryRemovedNative(List<String> removedRecordGroupingIds) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryRemoved", new String[] {"removedRecordGroupingIds"}, new Object[] {removedRecordGroupingIds});
        long time = System.currentTimeMillis();
        try {
            onCallHistoryRemoved(removedRecordGroupingIds);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryRemoved", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryRemoved(List<String> removedRecordGroupingIds) {}

    /**
     * A failed removal arrives as a MessageAlert event instead of an exception.
     */
    default void onCallHistoryRemoveFailedNative(MessageAlert msgAlert) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryRemoveFailed", new String[] {"msgAlert"}, new Object[] {msgAlert});
        long time = System.currentTimeMillis();
        try {
            onCallHistoryRemoveFailed(msgAlert);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryRemoveFailed", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryRemoveFailed(MessageAlert msgAlert) {}

    default void onVoicemailConnectionStateChangedNative(VoicemailConnectionState voicemailConnectionState) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onVoicemailConnectionStateChanged", new String[] {"voicemailConnectionState"}, new Object[] {voicemailConnectionState});
        long time = System.currentTimeMillis();
        try {
            onVoicemailConnectionStateChanged(voicemailConnectionState);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onVoicemailConnectionStateChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onVoicemailConnectionStateChanged(VoicemailConnectionState voicemailConnectionState) {}

    default void onCallHistoryInfoChangedNative(CallHistoryInfo info) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onCallHistoryInfoChanged", new String[] {"info"}, new Object[] {info});
        long time = System.currentTimeMillis();
        try {
            onCallHistoryInfoChanged(info);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onCallHistoryInfoChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallHistoryInfoChanged(CallHistoryInfo info) {}

    default void onVoicemailLayoutChangedNative(VoicemailLayout voicemailLayout) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "onVoicemailLayoutChanged", new String[] {"voicemailLayout"}, new Object[] {voicemailLayout});
        long time = System.currentTimeMillis();
        try {
            onVoicemailLayoutChanged(voicemailLayout);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "onVoicemailLayoutChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onVoicemailLayoutChanged(VoicemailLayout voicemailLayout) {}

    /**
     * Here the call id is a UUID, while the view model's joinCallPull takes a String.
     */
    default void joinCallPullNative(UUID callId) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "joinCallPull", new String[] {"callId"}, new Object[] {callId});
        long time = System.currentTimeMillis();
        try {
            joinCallPull(callId);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "joinCallPull", System.currentTimeMillis() - time, null);
        }
    }

    default void joinCallPull(UUID callId) {}

    default String getInviteForCallPullNative() {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "getInviteForCallPull", new String[] {}, new Object[] {});
        long time = System.currentTimeMillis();
        // Starts as null so the finally block has a value to log even when getInviteForCallPull
        // throws before assigning.
        String _result = null;
        try {
            _result = getInviteForCallPull();
        } finally {
            // The full returned string is logged here, whereas the view model's
            // getInviteForCallPull logs only its length.
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "getInviteForCallPull", System.currentTimeMillis() - time, _result);
        }
        return _result;
    }

    /**
     * Without an override, the Native variant returns null to its caller.
     */
    default String getInviteForCallPull() { return null; }

    default JoinCallInfo joinCallInfoForCallPullNative(boolean blind, boolean bypassNativeDialing) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "joinCallInfoForCallPull", new String[] {"blind", "bypassNativeDialing"}, new Object[] {blind, bypassNativeDialing});
        long time = System.currentTimeMillis();
        // Same null start as getInviteForCallPullNative, for the same reason.
        JoinCallInfo _result = null;
        try {
            _result = joinCallInfoForCallPull(blind, bypassNativeDialing);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "joinCallInfoForCallPull", System.currentTimeMillis() - time, _result);
        }
        return _result;
    }

    /**
     * Without an override, null is returned and logged as the result.
     */
    default JoinCallInfo joinCallInfoForCallPull(boolean blind, boolean bypassNativeDialing) { return null; }

    default void sendNativeDialerTelemetryNative(boolean isNativeDialer, CallIntent intent) {
        LogHelper.logFunctionCall("ICallHistoryViewModel", "sendNativeDialerTelemetry", new String[] {"isNativeDialer", "intent"}, new Object[] {isNativeDialer, intent});
        long time = System.currentTimeMillis();
        try {
            sendNativeDialerTelemetry(isNativeDialer, intent);
        } finally {
            LogHelper.logFunctionReturn("ICallHistoryViewModel", "sendNativeDialerTelemetry", System.currentTimeMillis() - time, null);
        }
    }

    default void sendNativeDialerTelemetry(boolean isNativeDialer, CallIntent intent) {}
}
