/*
 * A contact's presence as the core reports it (active, away, in a meeting, do not disturb...).
 */
package com.daltadex.scf.commonhead.models;

public enum PresenceState {
    Unknown, Active, Inactive, InactiveExtended, Away, Busy, Dnd, Meeting, CalendarItem, Call, Presenting,
    OutOfOffice, Quiet, StepAway, Pending, Deactivated, Unverified, Invalid, JoinMeetingByMobile,
    JoinMeetingByPersonalDevice
}
