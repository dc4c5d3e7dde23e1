/*
 * The kinds of audio connection type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AudioConnectionType {
    UseComputerForAudio,
    CallIn,
    DontConnectAudio,
    CallMe
}
