/*
 * The main tabs that the core knows of, one constant a tab. The app keeps the name of the landing
 * tab in its settings and reads it back with valueOf.
 */
package com.daltadex.scf.commonhead.models;

public enum NavigationTabType {
    Messaging,
    Teams,
    Calls,
    Contacts,
    Voicemail,
    Meet,
}
