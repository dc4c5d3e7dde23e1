/*
 * The saved value model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No fields, so every instance parcels to nothing and equals any other instance of exactly this
 * class.
 */
public class SavedValue implements Parcelable {

    public static final Creator<SavedValue> CREATOR = new Creator<SavedValue>() {
        @Override
        public SavedValue createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads no data.
            return new SavedValue(in);
        }

        @Override
        public SavedValue[] newArray(int size) {
            return new SavedValue[size];
        }
    };


    public SavedValue(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedValue() {
        // Chains to the flag constructor with true; the flag changes nothing here.
        this(true);
    }

    public SavedValue(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Constant 7, so all instances share one hash, as equals requires.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedValue{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
