/*
 * Events that the core's native avatar view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import java.util.List;
import java.util.UUID;

public interface IAvatarViewModelCallback {
    default void onAvatarsChangedNative(List<UUID> ids, UUID callId) {
        LogHelper.logFunctionCall("IAvatarViewModel", "onAvatarsChanged", new String[] {"ids", "callId"}, new Object[] {ids, callId});
        long time = System.currentTimeMillis();
        try {
            onAvatarsChanged(ids, callId);
        } finally {
            LogHelper.logFunctionReturn("IAvatarViewModel", "onAvatarsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onAvatarsChanged(List<UUID> ids, UUID callId) {}
}
