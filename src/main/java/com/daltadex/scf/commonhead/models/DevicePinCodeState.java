/*
 * The kinds of device pin code state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum DevicePinCodeState {
    Requested,
    Verifying,
    Invalid
}
