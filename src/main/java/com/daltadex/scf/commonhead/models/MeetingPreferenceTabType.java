/*
 * The kinds of meeting preference tab type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingPreferenceTabType {
    JoinLeaveOption,
    JoinOption
}
