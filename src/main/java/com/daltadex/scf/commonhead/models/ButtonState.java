/*
 * The kinds of button state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ButtonState {
    Off,
    On,
    None,
    Transitioning,
    Mixed,
    ConnectAudio
}
