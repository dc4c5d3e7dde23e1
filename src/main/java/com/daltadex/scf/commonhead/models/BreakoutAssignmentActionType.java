/*
 * The kinds of breakout assignment action type that the core reports: the footer's open and close
 * buttons, the more menus' items, and the actions on sessions and on participants.
 */
package com.daltadex.scf.commonhead.models;

public enum BreakoutAssignmentActionType {
    Unknown,
    StartSessions,
    StopSessions,
    AnyoneCanJoin,
    AnyoneCanJoinAll,
    BreakoutSettings,
    DeleteSession,
    RenameSession,
    AssignSession,
    JoinSession,
    LeaveSession,
    ResetAllSessions,
    CancelDuration,
    ReusePreassignedSessions,
    OnlyAssignedCanJoin,
    SelectAllUsers,
    MoveUser,
    ExchangeUser,
    RemoveUser,
    MoveToLobby,
    DeleteUser,
    Broadcast,
    AskAllReturn,
    SaveAndClose,
    EditParticipantName,
    LetInLobbyUser
}
