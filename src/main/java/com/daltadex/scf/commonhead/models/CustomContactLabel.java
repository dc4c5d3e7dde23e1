/*
 * The custom contact label model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so any two instances of exactly this class are interchangeable as far as equals,
 * hashCode and toString can tell.
 */
public class CustomContactLabel implements Parcelable {

    /**
     * Android's Parcelable machinery finds this public static CREATOR by name and calls it to
     * rebuild single instances and arrays when a parcel is read.
     */
    public static final Creator<CustomContactLabel> CREATOR = new Creator<CustomContactLabel>() {
        @Override
        public CustomContactLabel createFromParcel(Parcel in) {
            return new CustomContactLabel(in);
        }

        @Override
        public CustomContactLabel[] newArray(int size) {
            return new CustomContactLabel[size];
        }
    };


    public CustomContactLabel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor with true, the same entry path the other models in this
     * package use.
     */
    public CustomContactLabel() {
        this(true);
    }

    public CustomContactLabel(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares runtime classes rather than using instanceof, so an instance of a subclass
        // never equals an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // With no fields to compare, any two instances of exactly this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 7 agrees with equals, because all equal instances share the same code.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CustomContactLabel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
