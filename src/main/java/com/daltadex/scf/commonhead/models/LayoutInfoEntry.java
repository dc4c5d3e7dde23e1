/*
 * The layout info entry model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There are no fields here. Parceling moves no data, and all instances compare equal with the
 * fixed hash 7.
 */
public class LayoutInfoEntry implements Parcelable {

    public static final Creator<LayoutInfoEntry> CREATOR = new Creator<LayoutInfoEntry>() {
        @Override
        public LayoutInfoEntry createFromParcel(Parcel in) {
            return new LayoutInfoEntry(in);
        }

        @Override
        public LayoutInfoEntry[] newArray(int size) {
            return new LayoutInfoEntry[size];
        }
    };


    public LayoutInfoEntry(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public LayoutInfoEntry() {
        this(true);
    }

    /**
     * The flag changes nothing, because there is no field to set either way.
     */
    public LayoutInfoEntry(boolean initialize) {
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
        // Reaching this point means both objects are of exactly this class, and with no state to
        // compare they are equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A constant hash keeps hashCode consistent with equals, since all instances are equal.
        return result;
    }

    @Override
    public String toString() {
        return "LayoutInfoEntry{}";
    }

    /**
     * The body is empty, so the Parcel gets no bytes from this object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
