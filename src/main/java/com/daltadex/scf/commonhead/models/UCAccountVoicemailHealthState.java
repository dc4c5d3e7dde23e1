/*
 * The kinds of ucaccount voicemail health state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UCAccountVoicemailHealthState {
    Connecting,
    Connected,
    Disconnected
}
