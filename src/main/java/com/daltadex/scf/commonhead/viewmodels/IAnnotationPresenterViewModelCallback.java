/*
 * Events that the core's native annotation presenter view model sends to the app. The Native
 * variant, which the core calls, logs the call, times it and forwards to the plain variant; the
 * plain variant does nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IAnnotationPresenterViewModelCallback {
    /** The current pen or a tool's current color changed: the menus are to be read again. */
    default void onAnnotationToolsChangedNative() {
        LogHelper.logFunctionCall("IAnnotationPresenterViewModel", "onAnnotationToolsChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onAnnotationToolsChanged();
        } finally {
            LogHelper.logFunctionReturn("IAnnotationPresenterViewModel", "onAnnotationToolsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onAnnotationToolsChanged() {}
}
