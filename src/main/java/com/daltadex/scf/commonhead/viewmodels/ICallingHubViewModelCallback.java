/*
 * Events that the core's native calling hub view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallingHubInfo;

public interface ICallingHubViewModelCallback {
    default void onCallingHubInfoChangedNative(CallingHubInfo info) {
        LogHelper.logFunctionCall("ICallingHubViewModel", "onCallingHubInfoChanged", new String[] {"info"}, new Object[] {info});
        long time = System.currentTimeMillis();
        try {
            onCallingHubInfoChanged(info);
        } finally {
            LogHelper.logFunctionReturn("ICallingHubViewModel", "onCallingHubInfoChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallingHubInfoChanged(CallingHubInfo info) {}
}
