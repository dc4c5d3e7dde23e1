/*
 * The saved right to left mode model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stores nothing, so writeToParcel emits no data and the Parcel constructor reads none; a round
 * trip through CREATOR gives back an equal, empty instance.
 */
public class SavedRightToLeftMode implements Parcelable {

    public static final Creator<SavedRightToLeftMode> CREATOR = new Creator<SavedRightToLeftMode>() {
        @Override
        public SavedRightToLeftMode createFromParcel(Parcel in) {
            return new SavedRightToLeftMode(in);
        }

        @Override
        public SavedRightToLeftMode[] newArray(int size) {
            return new SavedRightToLeftMode[size];
        }
    };


    public SavedRightToLeftMode(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedRightToLeftMode() {
        this(true);
    }

    public SavedRightToLeftMode(boolean initialize) {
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
        // Equality depends only on the exact runtime class, as there are no fields to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 7, which agrees with equals treating them all as equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedRightToLeftMode{}";
    }

    /**
     * Writes nothing, so the Parcel constructor must likewise read nothing, or it would consume
     * data that belongs to the next value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
