/*
 * The kinds of end call button options that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum EndCallButtonOptions {
    EndCall
}
