/*
 * Events that the core's native space list view model sends to the app: the user's spaces changed
 * (a message sent or received, a space read, or moved between sections). The Native variant, which
 * the core calls, logs the call, times it and forwards to the plain variant; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface ISpaceListViewModelCallback {
    default void onSpacesChangedNative() {
        LogHelper.logFunctionCall("ISpaceListViewModel", "onSpacesChanged", new String[] {}, new Object[] {});
        long time = System.currentTimeMillis();
        try {
            onSpacesChanged();
        } finally {
            LogHelper.logFunctionReturn("ISpaceListViewModel", "onSpacesChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onSpacesChanged() {}
}
