/*
 * One control shown on a participant's row of the call's participant list (their audio state, a
 * raised hand), as the core describes it.
 */
package com.daltadex.scf.commonhead.models;

public class ParticipantListItemControl {
    public ParticipantListItemControlType itemType = ParticipantListItemControlType.Unmuted;
}
