/*
 * An alert the core asks the app to show: title, message and the labels of its two buttons.
 */
package com.daltadex.scf.commonhead.models;

public class MessageAlert {
    public String title = "";
    public String message = "";
    public String okButtonLabel = "";
    public String cancelButtonLabel = "";

    public MessageAlert() {
    }
}
