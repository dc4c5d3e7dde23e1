/*
 * The kinds of ucaccount telephony health state that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UCAccountTelephonyHealthState {
    Connecting,
    Connected,
    ConnectedInSRSTMode,
    Disconnected,
    NoDeviceConfigured
}
