/*
 * One choice of the space notification settings as the core hands it over: its kind, its name and
 * description in the user's language, and whether the user has it on.
 */
package com.daltadex.scf.commonhead.models;

public class SpaceNotificationOption {
    public SpaceNotificationType type = SpaceNotificationType.AllMessages;

    public String name = "";

    public String descriptionText = "";

    public boolean isSelected;

    public SpaceNotificationOption(SpaceNotificationType type, String name, String descriptionText, boolean isSelected) {
        this.type = type;
        this.name = name;
        this.descriptionText = descriptionText;
        this.isSelected = isSelected;
    }
}
