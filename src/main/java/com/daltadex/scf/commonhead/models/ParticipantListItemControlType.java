/*
 * The kinds of participant list item control type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantListItemControlType {
    Unmuted,
    Muted,
    HardMuted,
    NoAudio,
    RaisedHand
}
