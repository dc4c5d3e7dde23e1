/*
 * The kinds of paired call display state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum PairedCallDisplayState {
    None,
    MoveCall
}
