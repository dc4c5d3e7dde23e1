/*
 * The kinds of more action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MoreActionType {
    Copy
}
