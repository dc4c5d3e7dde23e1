/*
 * A number of the user's single number reach on the calling service: calls to the user also ring
 * it while it is enabled.
 */
package com.daltadex.scf.commonhead.models;

public class SingleNumberReachNumber {
    public String number = "";

    public boolean enabled;
}
