/*
 * Events that the core's native closed caption view model sends to the app: the call's captions
 * changed. The Native variant, which the core calls, logs the call, times it and forwards to the
 * plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IClosedCaptionViewModelCallback {
    default void onCaptionsChangedNative() {
        LogHelper.logFunctionCall("IClosedCaptionViewModel", "onCaptionsChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onCaptionsChanged();
        } finally {
            LogHelper.logFunctionReturn("IClosedCaptionViewModel", "onCaptionsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCaptionsChanged() {}
}
