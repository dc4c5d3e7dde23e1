/*
 * Events that the core's native bricklets view model sends to the app: an ongoing call has ended
 * (its page before joining closes). The Native variant, which the core calls, logs the call and
 * forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IBrickletsViewModelCallback {
    default void onCallClosedNative(String callId) {
        LogHelper.logFunctionCall("IBrickletsViewModel", "onCallClosed", new String[] {"callId"}, new Object[] {callId});
        long time = System.currentTimeMillis();
        try {
            onCallClosed(callId);
        } finally {
            LogHelper.logFunctionReturn("IBrickletsViewModel", "onCallClosed", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallClosed(String callId) {}
}
