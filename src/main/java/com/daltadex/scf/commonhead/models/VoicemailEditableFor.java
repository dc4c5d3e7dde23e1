/*
 * The kinds of voicemail editable for that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VoicemailEditableFor {
    Creation
}
