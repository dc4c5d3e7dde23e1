/*
 * The kinds of meeting assistant option type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingAssistantOptionType {
    StartSummary,
    StopSummary,
    Settings,
    RequestOpenPanelAlert
}
