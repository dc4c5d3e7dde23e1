/*
 * How an avatar is drawn: its image, its initials on a colour, or one of the fixed icons.
 */
package com.daltadex.scf.commonhead.models;

public enum DisplayType {
    Unknown, Image, InitialsWithBackground, LockedIconWithBackground, Pair, DefaultAvatar, DefaultExConferenceAvatar,
    MeetingIcon, DefaultGuestUserAvatar, Device, MessageSentBySelf
}
