/*
 * A row of the notification settings page as the core hands it over: which page it opens and its
 * title in the user's language.
 */
package com.daltadex.scf.commonhead.models;

public class NotificationSettingItem {
    public NotificationSettingItemType itemType = NotificationSettingItemType.Unknown;

    public String title = "";

    public NotificationSettingItem() {
    }

    public NotificationSettingItem(NotificationSettingItemType itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }
}
