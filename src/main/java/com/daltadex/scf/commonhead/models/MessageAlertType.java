/*
 * The kinds of message alert type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageAlertType {
    None,
    OkOnly,
    OkCancel
}
