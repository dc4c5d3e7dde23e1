/*
 * The kinds of call block action that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallBlockAction {
    None,
    Fetch,
    Block,
    Unblock
}
