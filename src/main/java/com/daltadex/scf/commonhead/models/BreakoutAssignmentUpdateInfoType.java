/*
 * The kinds of breakout assignment update info type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutAssignmentUpdateInfoType {
    None
}
