/*
 * Events that the core's native notification view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.NotificationMeetingDetails;

public interface INotificationViewModelCallback {
    default void onNotificationMeetingDetailsFetchedNative(NotificationMeetingDetails details) {
        LogHelper.logFunctionCall("INotificationViewModel", "onNotificationMeetingDetailsFetched", new String[] {"details"}, new Object[] {details});
        long time = System.currentTimeMillis();
        try {
            onNotificationMeetingDetailsFetched(details);
        } finally {
            LogHelper.logFunctionReturn("INotificationViewModel", "onNotificationMeetingDetailsFetched", System.currentTimeMillis() - time, null);
        }
    }

    default void onNotificationMeetingDetailsFetched(NotificationMeetingDetails details) {}
}
