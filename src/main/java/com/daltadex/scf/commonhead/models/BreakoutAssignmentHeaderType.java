/*
 * The kinds of breakout assignment header type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutAssignmentHeaderType {
    SessionDuration,
    None,
    AutoEndDuration,
    ClosingTimeout
}
