/*
 * The kinds of call display state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallDisplayState {
    WaitingInLobby,
    PairedDeviceWaitingInLobby
}
