/*
 * The kinds of ucaccount login health state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UCAccountLoginHealthState {
    Success,
    InProgress
}
