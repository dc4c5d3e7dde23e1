/*
 * The kinds of calling notification preference item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallingNotificationPreferenceItemType {
    CallPickUp,
    MobileCallInfoNotifications,
    WebexGoAlertNotification,
    BannersAndSoundsCallNotification,
    MobileCallInfoNotificationsFooter,
    Header,
    Unknown,
    AndroidFullScreenCallAlerts,
    SilenceCallNotification,
    IncomingCallNotificationHeader,
    BannersOnlyCallNotification,
    AllOffIncomingCallNotification,
    WebexGoAlertNotificationHeader,
    DeviceAlt,
    iOSAnswerCallsLockScreen
}
