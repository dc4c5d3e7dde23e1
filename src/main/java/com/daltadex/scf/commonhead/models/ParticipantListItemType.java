/*
 * The kinds of participant list item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantListItemType {
    Participant
}
