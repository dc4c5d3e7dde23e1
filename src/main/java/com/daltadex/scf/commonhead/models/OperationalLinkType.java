/*
 * The kinds of link the About screen lists: a page to open, or the emergency-calling disclaimer,
 * which shows as an alert to accept or decline.
 */
package com.daltadex.scf.commonhead.models;

public enum OperationalLinkType {
    Link,
    E911Disclaimer,
}
