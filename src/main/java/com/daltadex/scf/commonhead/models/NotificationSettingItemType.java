/*
 * The kinds of notification setting item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum NotificationSettingItemType {
    ConfigurePreferences,
    QuietHours,
    Messaging,
    Meetings,
    Calling,
    Unknown
}
