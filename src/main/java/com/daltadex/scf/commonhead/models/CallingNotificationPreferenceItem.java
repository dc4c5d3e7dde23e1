/*
 * A row of the calling notification settings as the core hands it over: its kind, its title and
 * the text under it, and whether the setting is on.
 */
package com.daltadex.scf.commonhead.models;

public class CallingNotificationPreferenceItem {
    public CallingNotificationPreferenceItemType itemType = CallingNotificationPreferenceItemType.Unknown;

    public String title = "";

    public String footerText = "";

    public boolean selected;

    public CallingNotificationPreferenceItem(CallingNotificationPreferenceItemType itemType, String title, String footerText, boolean selected) {
        this.itemType = itemType;
        this.title = title;
        this.footerText = footerText;
        this.selected = selected;
    }
}
