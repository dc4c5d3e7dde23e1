/*
 * Events that the core's native app notification view model sends to the app: an alert to show
 * the user. Each event has a pair of default methods: the Native variant, which the core calls,
 * logs the call with its arguments, times it, forwards to the plain variant and logs the return;
 * the plain variant does nothing by default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.MessageAlert;

public interface IAppNotificationViewModelCallback {
    default void onShowMessageAlertNative(MessageAlert alert) {
        LogHelper.logFunctionCall("IAppNotificationViewModel", "onShowMessageAlert", new String[] {"alert"}, new Object[] {alert});
        long time = System.currentTimeMillis();
        try {
            onShowMessageAlert(alert);
        } finally {
            LogHelper.logFunctionReturn("IAppNotificationViewModel", "onShowMessageAlert", System.currentTimeMillis() - time, null);
        }
    }

    default void onShowMessageAlert(MessageAlert alert) {}
}
