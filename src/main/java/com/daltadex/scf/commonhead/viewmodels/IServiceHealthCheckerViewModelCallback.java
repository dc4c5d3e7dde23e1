/*
 * Events that the core's native service health checker view model sends to the app: the checks
 * changed (a run started, or a check has its result). The Native variant, which the core calls,
 * logs the call, times it and forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IServiceHealthCheckerViewModelCallback {
    default void onHealthCheckUpdatedNative() {
        LogHelper.logFunctionCall("IServiceHealthCheckerViewModel", "onHealthCheckUpdated", new String[] {}, new Object[] {});
        long time = System.currentTimeMillis();
        try {
            onHealthCheckUpdated();
        } finally {
            LogHelper.logFunctionReturn("IServiceHealthCheckerViewModel", "onHealthCheckUpdated", System.currentTimeMillis() - time, null);
        }
    }

    default void onHealthCheckUpdated() {}
}
