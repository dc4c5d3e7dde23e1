/*
 * One row of the general settings screen as the core hands it over: its kind, title and subtitle,
 * whether its switch is on and whether the row shows. The screen writes selected and isVisible back
 * into the same object.
 */
package com.daltadex.scf.commonhead.models;

public class GeneralPreferenceSection {
    public GeneralPreferenceItemType preferenceItemType = GeneralPreferenceItemType.Unknown;

    public String title = "";

    public String subtitle = "";

    public boolean selected;

    public boolean isVisible = true;

    public GeneralPreferenceSection() {
    }

    public GeneralPreferenceSection(GeneralPreferenceItemType preferenceItemType, String title, String subtitle, boolean selected) {
        this.preferenceItemType = preferenceItemType;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
    }
}
