/*
 * The kinds of phone number type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum PhoneNumberType {
    Pmr,
    WebexTeamsCall
}
