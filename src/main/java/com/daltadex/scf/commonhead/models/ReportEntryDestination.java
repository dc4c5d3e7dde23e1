/*
 * The kinds of report entry destination that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ReportEntryDestination {
    BUSINESS,
    BEHAVIOURAL
}
