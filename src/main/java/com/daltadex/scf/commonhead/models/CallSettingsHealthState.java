/*
 * The kinds of call settings health state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallSettingsHealthState {
    Connected,
    NoDeviceConfigured,
    Connecting,
    Disconnected
}
