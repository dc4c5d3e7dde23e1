/*
 * The kinds of operational link type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum OperationalLinkType {
    E911Disclaimer
}
