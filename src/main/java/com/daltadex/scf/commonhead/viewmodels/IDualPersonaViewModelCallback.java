/*
 * Events that the core's native dual persona view model sends to the app: the caller ID outgoing
 * calls are placed with has changed. The Native variant, which the core calls, logs the call and
 * forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallerIdData;

public interface IDualPersonaViewModelCallback {
    default void onCallerIdShortcutInfoChangedNative(CallerIdData data) {
        LogHelper.logFunctionCall("IDualPersonaViewModel", "onCallerIdShortcutInfoChanged", new String[] {"data"}, new Object[] {data});
        long time = System.currentTimeMillis();
        try {
            onCallerIdShortcutInfoChanged(data);
        } finally {
            LogHelper.logFunctionReturn("IDualPersonaViewModel", "onCallerIdShortcutInfoChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onCallerIdShortcutInfoChanged(CallerIdData data) {}
}
