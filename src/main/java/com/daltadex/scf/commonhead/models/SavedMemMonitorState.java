/*
 * The saved mem monitor state model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An empty model: no fields are stored, written to the Parcel or read from it, and CREATOR turns
 * the current Parcel position into a new instance without consuming any data.
 */
public class SavedMemMonitorState implements Parcelable {

    public static final Creator<SavedMemMonitorState> CREATOR = new Creator<SavedMemMonitorState>() {
        @Override
        public SavedMemMonitorState createFromParcel(Parcel in) {
            return new SavedMemMonitorState(in);
        }

        @Override
        public SavedMemMonitorState[] newArray(int size) {
            return new SavedMemMonitorState[size];
        }
    };


    public SavedMemMonitorState(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedMemMonitorState() {
        this(true);
    }

    public SavedMemMonitorState(boolean initialize) {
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
        // Having no fields means there is nothing further to compare, so two instances are equal
        // whenever their classes match exactly.
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed at 7; since all instances are equal, they must all report the same hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedMemMonitorState{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
