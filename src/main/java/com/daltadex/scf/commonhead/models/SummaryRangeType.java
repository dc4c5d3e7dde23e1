/*
 * The kinds of summary range type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SummaryRangeType {
    DefaultRange,
    Custom
}
