/*
 * The kinds of meeting rsvpstatus that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingRSVPStatus {
    Decline,
    Accept,
    None,
    Tentative
}
