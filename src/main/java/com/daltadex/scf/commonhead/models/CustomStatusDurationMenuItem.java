/*
 * One choice of the custom status "clear after" menu as the core hands it over: its preset and the
 * text it shows under.
 */
package com.daltadex.scf.commonhead.models;

public class CustomStatusDurationMenuItem {
    public CustomStatusDurationPreset option = CustomStatusDurationPreset.DoNotClear;

    public String text = "";

    public CustomStatusDurationMenuItem(CustomStatusDurationPreset option, String text) {
        this.option = option;
        this.text = text;
    }
}
