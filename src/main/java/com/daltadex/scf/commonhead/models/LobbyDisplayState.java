/*
 * The kinds of lobby display state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum LobbyDisplayState {
    None
}
