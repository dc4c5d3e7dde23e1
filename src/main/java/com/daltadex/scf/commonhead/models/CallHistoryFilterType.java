/*
 * The kinds of call history filter type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryFilterType {
    Missed,
    All,
    Voicemail
}
