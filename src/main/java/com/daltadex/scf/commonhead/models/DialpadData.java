/*
 * The dial pad model of the core: the label of the mode outgoing calls are placed in (for example
 * through the app or through the phone's dialer), shown on the preferred dialing mode button.
 */
package com.daltadex.scf.commonhead.models;

public class DialpadData {

    public String outgoingCallerModeLabel = "";

    public DialpadData() {
    }

    public DialpadData(String outgoingCallerModeLabel) {
        this.outgoingCallerModeLabel = outgoingCallerModeLabel;
    }

    @Override
    public String toString() {
        return "DialpadData{outgoingCallerModeLabel=" + outgoingCallerModeLabel + "}";
    }
}
