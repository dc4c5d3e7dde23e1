/*
 * What the core hands over for the custom status editor: the field's hint, the user's recent
 * statuses under their header, the "clear after" choices, the preset and end of the status now set,
 * and how far ahead a custom end may lie.
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class CustomStatusDialog {
    public String hint = "";

    public String listHeader = "";

    public ArrayList<CustomStatusItem> customStatusList = new ArrayList<>();

    public ArrayList<CustomStatusDurationMenuItem> durationMenuItems = new ArrayList<>();

    /** The preset of the status now set, and when it clears (epoch millis; 0 when it does not). */
    public CustomStatusDurationPreset selectedDurationPreset = CustomStatusDurationPreset.DoNotClear;

    public long expiryTime;

    public long maxDurationSeconds;
}
