/*
 * What an avatar shows: an image, or initials on a background colour, or a fixed icon (displayType),
 * with the person's presence, name and the flags the views read.
 */
package com.daltadex.scf.commonhead.models;

import java.util.UUID;

public class Avatar {
    public UUID id;
    public DisplayType displayType = DisplayType.Unknown;
    public String initials = "";
    public String backgroundColor = "";
    public String invertedBackgroundColor = "";
    public String backgroundStyle = "";
    public String displayName = "";
    public String tooltip = "";
    public Image image;
    public Avatar primaryAvatar;
    public Avatar secondaryAvatar;
    public boolean canShowContactCard;
    public boolean canClickToConversation;
    public boolean isBot;
    public boolean isRound = true;
    public boolean isSelfAvatar;
    public boolean hasBorder;
    public String callViewState = "";
    public PresenceState presence = PresenceState.Unknown;

    public Avatar() {
    }
}
