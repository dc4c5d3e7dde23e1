/*
 * The kinds of call history direction that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallHistoryDirection {
    Outgoing,
    Incoming
}
