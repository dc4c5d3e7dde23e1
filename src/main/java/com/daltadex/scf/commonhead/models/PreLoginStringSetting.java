/*
 * The pre login string setting model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so every instance behaves the same: all of them are equal to each other, hash to
 * 7, print as empty braces and put nothing into a Parcel.
 */
public class PreLoginStringSetting implements Parcelable {

    public static final Creator<PreLoginStringSetting> CREATOR = new Creator<PreLoginStringSetting>() {
        @Override
        public PreLoginStringSetting createFromParcel(Parcel in) {
            return new PreLoginStringSetting(in);
        }

        @Override
        public PreLoginStringSetting[] newArray(int size) {
            return new PreLoginStringSetting[size];
        }
    };


    /**
     * Reads nothing from the Parcel, which matches writeToParcel writing nothing. A new field
     * needs a read here and a write there, in the same order.
     */
    public PreLoginStringSetting(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public PreLoginStringSetting() {
        this(true);
    }

    /**
     * The flag changes nothing, because there is no state to set up.
     */
    public PreLoginStringSetting(boolean initialize) {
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
        // Any other object of exactly this class counts as equal, since there is nothing to
        // compare.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A constant hash keeps every pair of equal instances hashing alike.
        return result;
    }

    @Override
    public String toString() {
        return "PreLoginStringSetting{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
