/*
 * The kinds of ecomm user type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ECommUserType {
    Unknown,
    Free20,
    Free25,
    Free30,
    Paid
}
