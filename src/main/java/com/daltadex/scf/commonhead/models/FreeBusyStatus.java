/*
 * The kinds of free busy status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum FreeBusyStatus {
    Free,
    Unknown,
    Busy,
    Unavailable
}
