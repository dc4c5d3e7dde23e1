/*
 * The kinds of activity type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ActivityType {
    Message,
    PillMeet,
    Whiteboard,
    Pins,
    Meetings,
    PeopleGroup,
    PeopleOneToOne,
    Files,
    Tasks,
    ScreenShare,
    Info,
    ContactDetails,
    Links,
    CloudFolder,
    SMS,
    Call,
    AudioCall
}
