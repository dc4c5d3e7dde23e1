/*
 * The kinds of spam indicator status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SpamIndicatorStatus {
    None
}
