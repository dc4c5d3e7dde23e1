/*
 * The kinds of meeting summary type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingSummaryType {
    ActionItems,
    MeetingNotes
}
