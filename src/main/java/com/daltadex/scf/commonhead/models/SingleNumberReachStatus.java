/*
 * The kinds of single number reach status that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SingleNumberReachStatus {
    None,
    InProgress,
    Success,
    Fail
}
