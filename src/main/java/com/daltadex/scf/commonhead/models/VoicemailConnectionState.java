/*
 * The kinds of voicemail connection state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VoicemailConnectionState {
    Connected
}
