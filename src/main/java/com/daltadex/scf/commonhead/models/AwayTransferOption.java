/*
 * The kinds of away transfer option that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AwayTransferOption {
    Voicemail,
    Attendant
}
