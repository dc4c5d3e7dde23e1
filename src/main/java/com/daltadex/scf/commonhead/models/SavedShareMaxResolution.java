/*
 * The saved share max resolution model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so a Parcel round trip moves no data and all instances of this class hold the
 * same state.
 */
public class SavedShareMaxResolution implements Parcelable {

    /**
     * Android looks this field up by name when it rebuilds the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<SavedShareMaxResolution> CREATOR = new Creator<SavedShareMaxResolution>() {
        @Override
        public SavedShareMaxResolution createFromParcel(Parcel in) {
            return new SavedShareMaxResolution(in);
        }

        @Override
        public SavedShareMaxResolution[] newArray(int size) {
            return new SavedShareMaxResolution[size];
        }
    };


    /**
     * Reads nothing, which matches writeToParcel writing nothing; both sides must keep the same
     * order if fields are added.
     */
    public SavedShareMaxResolution(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedShareMaxResolution() {
        this(true);
    }

    public SavedShareMaxResolution(boolean initialize) {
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
        // With no fields to compare, any two objects of exactly this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedShareMaxResolution{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
