/*
 * The direct calls options model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so all instances of exactly this class behave alike under equals, hashCode
 * and toString.
 */
public class DirectCallsOptions implements Parcelable {

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<DirectCallsOptions> CREATOR = new Creator<DirectCallsOptions>() {
        @Override
        public DirectCallsOptions createFromParcel(Parcel in) {
            return new DirectCallsOptions(in);
        }

        @Override
        public DirectCallsOptions[] newArray(int size) {
            return new DirectCallsOptions[size];
        }
    };


    public DirectCallsOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor with true, which does nothing further.
     */
    public DirectCallsOptions() {
        this(true);
    }

    public DirectCallsOptions(boolean initialize) {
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
        // Compares runtime classes, so an instance of a subclass never counts as equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // With nothing to compare, any two instances of exactly this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 7 agrees with equals, because all equal instances share it.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "DirectCallsOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
