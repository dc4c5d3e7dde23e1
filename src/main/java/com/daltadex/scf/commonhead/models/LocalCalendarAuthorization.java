/*
 * The kinds of local calendar authorization that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum LocalCalendarAuthorization {
    Authorized,
    DeniedPermanently
}
