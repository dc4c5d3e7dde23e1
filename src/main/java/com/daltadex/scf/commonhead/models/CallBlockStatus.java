/*
 * The kinds of call block status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallBlockStatus {
    None,
    Success,
    Error,
    InProgress
}
