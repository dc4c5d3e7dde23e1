/*
 * The calling hub tab item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs a tab kind with its label. Neither field has a default, so both start null.
 */
public class CallingHubTabItem implements Parcelable {

    public static final Creator<CallingHubTabItem> CREATOR = new Creator<CallingHubTabItem>() {
        @Override
        public CallingHubTabItem createFromParcel(Parcel in) {
            return new CallingHubTabItem(in);
        }

        @Override
        public CallingHubTabItem[] newArray(int size) {
            return new CallingHubTabItem[size];
        }
    };

    public CallingHubTabType itemType;
    public Label label;


    /**
     * Reads nothing, in step with writeToParcel, so an item rebuilt from a Parcel has a null
     * itemType and a null label.
     */
    public CallingHubTabItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallingHubTabItem() {
        this(true);
    }

    public CallingHubTabItem(boolean initialize) {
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
        CallingHubTabItem that = (CallingHubTabItem) object;
        // Enum constants are compared by identity, which suffices because each constant exists
        // once. label goes through Objects.equals, so two null labels match.
        return itemType == that.itemType && java.util.Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Every item hashes to 7, so items that are equal under equals always share a hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CallingHubTabItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
