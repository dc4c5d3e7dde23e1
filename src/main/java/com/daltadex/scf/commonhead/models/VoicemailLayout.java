/*
 * The kinds of voicemail layout that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VoicemailLayout {
    None
}
