/*
 * The kinds of meeting cohost option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingCohostOption {
    None
}
