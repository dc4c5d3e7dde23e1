/*
 * The kinds of emergency dialing sequence that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EmergencyDialingSequence {
    CS_FIRST,
    CS_VOIP,
    BLOCK,
    CS_ONLY,
    Unknown,
    VOIP_ONLY
}
