/*
 * The kinds of meeting summary action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingSummaryActionType {
    CopyMeetingSummaryActionItems,
    CopyMeetingSummaryNotes
}
