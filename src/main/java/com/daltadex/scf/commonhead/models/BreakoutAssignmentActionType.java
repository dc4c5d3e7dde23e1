/*
 * The kinds of breakout assignment action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutAssignmentActionType {
    RenameBreakoutSession,
    StartSession,
    JoinSession,
    SetDuration,
    EndSession,
    ResetAllSessions,
    Broadcast,
    CancelDuration,
    OnlyAssignedCanJoin
}
