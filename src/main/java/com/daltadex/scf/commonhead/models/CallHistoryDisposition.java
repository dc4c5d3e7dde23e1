/*
 * The kinds of call history disposition that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryDisposition {
    Unknown,
    Initiated,
    Answered,
    AnsweredElsewhere,
    Missed,
    Declined,
    Canceled,
    AdminHandledBossCall
}
