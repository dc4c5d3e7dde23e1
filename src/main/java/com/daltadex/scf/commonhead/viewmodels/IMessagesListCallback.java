/*
 * Events that the core's native messages list sends to the app: the rows of a conversation
 * changed (a message was sent, changed or removed). The Native variant, which the core calls, logs
 * the call, times it and forwards to the plain variant, which does nothing by default.
 */
package com.daltadex.scf.commonhead.viewmodels;

import java.util.UUID;
import com.daltadex.scf.LogHelper;

public interface IMessagesListCallback {
    default void onRowsChangedNative(UUID conversationId) {
        LogHelper.logFunctionCall("IMessagesList", "onRowsChanged", new String[] {"conversationId"}, new Object[] {conversationId});
        long time = System.currentTimeMillis();
        try {
            onRowsChanged(conversationId);
        } finally {
            LogHelper.logFunctionReturn("IMessagesList", "onRowsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onRowsChanged(UUID conversationId) {}
}
