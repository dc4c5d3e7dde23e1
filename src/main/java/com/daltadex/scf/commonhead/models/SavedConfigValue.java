/*
 * The saved config value model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no values at all; it moves through a Parcel by writing and reading zero fields, and
 * CREATOR builds a new empty instance from the Parcel.
 */
public class SavedConfigValue implements Parcelable {

    public static final Creator<SavedConfigValue> CREATOR = new Creator<SavedConfigValue>() {
        @Override
        public SavedConfigValue createFromParcel(Parcel in) {
            return new SavedConfigValue(in);
        }

        @Override
        public SavedConfigValue[] newArray(int size) {
            return new SavedConfigValue[size];
        }
    };


    public SavedConfigValue(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedConfigValue() {
        this(true);
    }

    public SavedConfigValue(boolean initialize) {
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
        // Once the null and class checks pass, nothing remains that could differ, so any two
        // SavedConfigValue objects compare equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the same 7 for every instance keeps hash-based collections consistent with
        // that equality.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedConfigValue{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
