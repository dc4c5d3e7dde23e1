/*
 * The kinds of paired call display state that the core reports: none, the call runs on the paired
 * device, or the call is being moved from the device to this one.
 */
package com.daltadex.scf.commonhead.models;

public enum PairedCallDisplayState {
    None,
    OnDevice,
    MoveCall
}
