/*
 * The kinds of navigation tab type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum NavigationTabType {
    Voicemail,
    Calls,
    Meet,
    Contacts
}
