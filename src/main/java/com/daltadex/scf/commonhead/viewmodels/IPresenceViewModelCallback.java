/*
 * Events that the core's native presence view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.Presence;

public interface IPresenceViewModelCallback {
    default void onPresenceChangedNative(Presence presence) {
        LogHelper.logFunctionCall("IPresenceViewModel", "onPresenceChanged", new String[] {"presence"}, new Object[] {presence});
        long time = System.currentTimeMillis();
        try {
            onPresenceChanged(presence);
        } finally {
            LogHelper.logFunctionReturn("IPresenceViewModel", "onPresenceChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onPresenceChanged(Presence presence) {}
}
