/*
 * A meeting's security code as the core reports it: its label, the code the participants compare,
 * and the text of the tips about it.
 */
package com.daltadex.scf.commonhead.models;

public class SecurityCodeInfo {
    public String label = "";
    public String securityCode = "";
    public String learnMoreText = "";
}
