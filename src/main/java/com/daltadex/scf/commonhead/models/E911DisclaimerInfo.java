/*
 * The emergency-calling disclaimer as the core hands it over: its title and text, the labels of its
 * accept and decline buttons, and whether the user has accepted it.
 */
package com.daltadex.scf.commonhead.models;

public class E911DisclaimerInfo {
    public String title = "";

    public String message = "";

    public String acceptLabel = "";

    public String declineLabel = "";

    public boolean accepted;
}
