/*
 * The kinds of spam indicator type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SpamIndicatorType {
    BlockedState
}
