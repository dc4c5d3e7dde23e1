/*
 * The kinds of message details activity type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MessageDetailsActivityType {
    NormalMessage
}
