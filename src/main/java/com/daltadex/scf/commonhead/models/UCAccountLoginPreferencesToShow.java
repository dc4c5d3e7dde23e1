/*
 * The kinds of ucaccount login preferences to show that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum UCAccountLoginPreferencesToShow {
    ServiceDiscovery,
    AccountLogIn,
    AccountInformation
}
