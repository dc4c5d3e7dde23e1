/*
 * The kinds of display type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DisplayType {
    Unknown,
    Image,
    InitialsWithBackground,
    DefaultAvatar,
    DefaultGuestUserAvatar,
    DefaultExConferenceAvatar,
    LockedIconWithBackground,
    MeetingIcon,
    Device,
    Pair,
    MessageSentBySelf
}
