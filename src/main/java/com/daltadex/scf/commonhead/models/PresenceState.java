/*
 * The kinds of presence state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum PresenceState {
    Unknown,
    Invalid,
    Pending,
    Unverified,
    Active,
    Inactive,
    InactiveExtended,
    Away,
    StepAway,
    Busy,
    Call,
    Meeting,
    CalendarItem,
    Presenting,
    Dnd,
    Quiet,
    OutOfOffice,
    JoinMeetingByMobile,
    JoinMeetingByPersonalDevice,
    Deactivated
}
