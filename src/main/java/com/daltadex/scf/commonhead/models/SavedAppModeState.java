/*
 * The saved app mode state model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so writeToParcel adds nothing to the Parcel and the constructor that CREATOR
 * calls consumes nothing; only its class tells an instance apart from other types.
 */
public class SavedAppModeState implements Parcelable {

    public static final Creator<SavedAppModeState> CREATOR = new Creator<SavedAppModeState>() {
        @Override
        public SavedAppModeState createFromParcel(Parcel in) {
            return new SavedAppModeState(in);
        }

        @Override
        public SavedAppModeState[] newArray(int size) {
            return new SavedAppModeState[size];
        }
    };


    public SavedAppModeState(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedAppModeState() {
        this(true);
    }

    public SavedAppModeState(boolean initialize) {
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
        // Every instance equals every other instance of exactly this class, since there is no
        // state to compare.
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed 7 matches that equality, because all instances must share one hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedAppModeState{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
