/*
 * The kinds of participant list main action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantListMainActionType {
    MuteAll,
    UnmuteAll
}
