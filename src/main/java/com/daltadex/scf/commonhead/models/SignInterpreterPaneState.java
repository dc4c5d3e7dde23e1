/*
 * The kinds of sign interpreter pane state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SignInterpreterPaneState {
    None
}
