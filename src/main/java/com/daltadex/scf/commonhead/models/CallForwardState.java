/*
 * The kinds of call forward state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallForwardState {
    Success,
    NotAvailable,
    InProgress,
    Fail,
    DoNotForward
}
