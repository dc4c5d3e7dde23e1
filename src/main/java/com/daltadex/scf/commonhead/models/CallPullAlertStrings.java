/*
 * The texts of the core's "move the call here" prompt: its title, its body and its confirm label.
 */
package com.daltadex.scf.commonhead.models;

public class CallPullAlertStrings {
    public String title = "";
    public String textMove = "";
    public String ok = "";
}
