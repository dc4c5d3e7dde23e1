/*
 * Events that the core's native calling hub call recordings view model sends to the app. Each event
 * has a pair of default methods: the Native variant, which the core calls, logs the call with its
 * arguments, times it, forwards to the plain variant and logs the return; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallRecordingItem;

import java.util.List;

public interface ICallingHubCallRecordingsViewModelCallback {
    default void onCallRecordingsChangedNative(List<CallRecordingItem> recordings) {
        LogHelper.logFunctionCall("ICallingHubCallRecordingsViewModel", "onCallRecordingsChanged", new String[] {"recordings"}, new Object[] {recordings});
        long time = System.currentTimeMillis();
        try {
            onCallRecordingsChanged(recordings);
        } finally {
            LogHelper.logFunctionReturn("ICallingHubCallRecordingsViewModel", "onCallRecordingsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallRecordingsChanged(List<CallRecordingItem> recordings) {}
}
