/*
 * One choice of the do-not-disturb menu as the core hands it over: its period and the text it
 * shows under.
 */
package com.daltadex.scf.commonhead.models;

public class DndMenuItem {
    public DndOption option = DndOption.Off;

    public String displayText = "";

    /** The same text, under the name the availability picker reads. */
    public String getTitle() {
        return displayText;
    }

    public DndMenuItem() {
    }

    public DndMenuItem(DndOption option, String displayText) {
        this.option = option;
        this.displayText = displayText;
    }
}
