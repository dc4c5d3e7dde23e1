/*
 * The kinds of guest invited type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum GuestInvitedType {
    ContactId,
    Email,
    SipAddress,
    PhoneNumber,
    None
}
