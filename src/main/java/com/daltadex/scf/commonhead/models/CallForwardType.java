/*
 * The kinds of call forward type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallForwardType {
    Number,
    None,
    VoiceMail
}
