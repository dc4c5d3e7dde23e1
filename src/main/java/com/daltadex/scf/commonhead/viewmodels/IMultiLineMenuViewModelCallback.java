/*
 * Events that the core's native multi line menu view model sends to the app: the answer to a choice
 * of the line outgoing calls are placed from. The Native variant, which the core calls, logs the call
 * and forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IMultiLineMenuViewModelCallback {
    default void onCallerLineInfoSetNative(boolean success) {
        LogHelper.logFunctionCall("IMultiLineMenuViewModel", "onCallerLineInfoSet", new String[] {"success"}, new Object[] {success});
        long time = System.currentTimeMillis();
        try {
            onCallerLineInfoSet(success);
        } finally {
            LogHelper.logFunctionReturn("IMultiLineMenuViewModel", "onCallerLineInfoSet", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallerLineInfoSet(boolean success) {}
}
