/*
 * The kinds of participant list more action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantListMoreActionType {
    MuteOnEntry,
    AllowUnmute,
    LowerAllHands
}
