/*
 * Events that the core's native ucaccount preferences view model sends to the app: the phone
 * service sign-in changed. Each event has a
 * pair of default methods: the Native variant, which the core calls, logs the call with its
 * arguments, times it, forwards to the plain variant and logs the return; the plain variant does
 * nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;

public interface IUCAccountPreferencesViewModelCallback {
    default void onUCAccountPreferencesChangedNative() {
        LogHelper.logFunctionCall("IUCAccountPreferencesViewModel", "onUCAccountPreferencesChanged", new String[0], new Object[0]);
        long time = System.currentTimeMillis();
        try {
            onUCAccountPreferencesChanged();
        } finally {
            LogHelper.logFunctionReturn("IUCAccountPreferencesViewModel", "onUCAccountPreferencesChanged", System.currentTimeMillis() - time, null);
        }
    }

    /** The step shown, or its model, changed (an address or sign-in was taken or refused). */
    default void onUCAccountPreferencesChanged() {}
}
