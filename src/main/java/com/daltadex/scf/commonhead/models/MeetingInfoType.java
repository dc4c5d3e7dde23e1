/*
 * The kinds of meeting info type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingInfoType {
    E2EEcryption,
    Encryption,
    Normal
}
