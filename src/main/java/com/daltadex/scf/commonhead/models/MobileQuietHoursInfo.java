/*
 * The quiet hours notification settings model of the core: the screen's heading, the daily quiet
 * hours (on or off, and their hours) and the custom ones (on or off, and the hours of each day
 * picked).
 */
package com.daltadex.scf.commonhead.models;

import java.util.ArrayList;

public class MobileQuietHoursInfo {
    public String heading = "";
    public boolean dailyEnabled;
    public SavedQuietHoursRange dailyState = new SavedQuietHoursRange();
    public boolean customEnabled;
    public ArrayList<SavedQuietHoursRange> customRanges = new ArrayList<>();
}
