/*
 * The kinds of join call error type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum JoinCallErrorType {
    None,
    NetworkUnavailable,
    PhoneServiceRegisteredError,
    InvalidLineId,
    ShowPhoneDialerOption,
    PairedDeviceMakeCallError
}
