/*
 * A location of the hosted calling service's single number reach: its number, the user's words
 * for it, and whether it rings now.
 */
package com.daltadex.scf.commonhead.models;

public class BwcSingleNumberReachLocation {
    public String number = "";

    public String locationDescription = "";

    public boolean active;
}
