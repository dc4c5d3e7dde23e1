/*
 * The csi map entry model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so every instance has the same state and the parcel form is empty.
 */
public class CsiMapEntry implements Parcelable {

    public static final Creator<CsiMapEntry> CREATOR = new Creator<CsiMapEntry>() {
        @Override
        public CsiMapEntry createFromParcel(Parcel in) {
            return new CsiMapEntry(in);
        }

        @Override
        public CsiMapEntry[] newArray(int size) {
            return new CsiMapEntry[size];
        }
    };


    /**
     * Reads nothing, matching writeToParcel, which writes nothing.
     */
    public CsiMapEntry(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CsiMapEntry() {
        this(true);
    }

    public CsiMapEntry(boolean initialize) {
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
        // Using getClass rather than instanceof means subclass instances never count as equal,
        // while any two objects of exactly this class do.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, under which all instances of this class are equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CsiMapEntry{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
