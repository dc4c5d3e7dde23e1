/*
 * Tells the app that the core's meetings changed (a meeting was scheduled, edited, deleted or
 * answered), so that the lists read them again. The Native variant logs the call and forwards to
 * the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IMeetingsViewModelCallback {
    default void onMeetingsChangedNative() {
        LogHelper.logFunctionCall("IMeetingsViewModel", "onMeetingsChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onMeetingsChanged();
        } finally {
            LogHelper.logFunctionReturn("IMeetingsViewModel", "onMeetingsChanged", System.currentTimeMillis() - time, null);
        }
    }

    /** The meetings changed. */
    default void onMeetingsChanged() {}
}
