/*
 * The kinds of participant audio state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantAudioState {
    None
}
