/*
 * One row of the help screen as the core hands it over: its kind, title and subtitle.
 */
package com.daltadex.scf.commonhead.models;

public class HelpPreferenceSection {
    public HelpPreferenceItemType itemType = HelpPreferenceItemType.Unknown;

    public String title = "";

    public String subtitle = "";

    public HelpPreferenceSection() {
    }

    public HelpPreferenceSection(HelpPreferenceItemType itemType, String title, String subtitle) {
        this.itemType = itemType;
        this.title = title;
        this.subtitle = subtitle;
    }
}
