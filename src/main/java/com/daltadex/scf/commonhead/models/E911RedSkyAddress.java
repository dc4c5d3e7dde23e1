/*
 * The emergency address the user saved with the emergency location service: the user's own words
 * for it (empty while none is saved).
 */
package com.daltadex.scf.commonhead.models;

public class E911RedSkyAddress {
    public String addressDescription = "";
}
