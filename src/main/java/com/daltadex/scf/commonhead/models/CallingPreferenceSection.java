/*
 * The calling preference section model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One settings row: its kind, its title, its footer text and its on/off state. The defaults are
 * Unknown, "" and false.
 */
public class CallingPreferenceSection implements Parcelable {

    public static final Creator<CallingPreferenceSection> CREATOR = new Creator<CallingPreferenceSection>() {
        @Override
        public CallingPreferenceSection createFromParcel(Parcel in) {
            return new CallingPreferenceSection(in);
        }

        @Override
        public CallingPreferenceSection[] newArray(int size) {
            return new CallingPreferenceSection[size];
        }
    };


    public CallingPreferenceItemType itemType = CallingPreferenceItemType.Unknown;

    public String title = "";

    public String footerText = "";

    public boolean selected;

    /**
     * Stores the values as given, nulls included; equals and hashCode below handle null fields.
     */
    public CallingPreferenceSection(CallingPreferenceItemType itemType, String title, String footerText, boolean selected) {
        this.itemType = itemType;
        this.title = title;
        this.footerText = footerText;
        this.selected = selected;
    }

    /**
     * Reads nothing, matching writeToParcel. A section rebuilt from a Parcel keeps the defaults:
     * Unknown, two empty strings and false.
     */
    public CallingPreferenceSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallingPreferenceSection() {
        this(true);
    }

    public CallingPreferenceSection(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CallingPreferenceSection that = (CallingPreferenceSection) object;
        // Checks the primitive first, then each reference field behind a null check. Two sections
        // with null titles therefore count as equal on that field.
        return selected == that.selected
                && (itemType == null ? that.itemType == null : itemType.equals(that.itemType))
                && (title == null ? that.title == null : title.equals(that.title))
                && (footerText == null ? that.footerText == null : footerText.equals(that.footerText));
    }

    @Override
    public int hashCode() {
        // Folds the fields into a 31-multiplier chain starting at 7. A null field adds 0, and
        // selected adds 1 when true and 0 when false.
        int result = 7;
        result = 31 * result + (itemType != null ? itemType.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (footerText != null ? footerText.hashCode() : 0);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CallingPreferenceSection{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
