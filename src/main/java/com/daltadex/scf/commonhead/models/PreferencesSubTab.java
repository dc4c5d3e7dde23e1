/*
 * The preferences sub tab model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields: instances are all equal to one another, hash to 7, print the same fixed text
 * and add no bytes to a Parcel.
 */
public class PreferencesSubTab implements Parcelable {

    public static final Creator<PreferencesSubTab> CREATOR = new Creator<PreferencesSubTab>() {
        @Override
        public PreferencesSubTab createFromParcel(Parcel in) {
            return new PreferencesSubTab(in);
        }

        @Override
        public PreferencesSubTab[] newArray(int size) {
            return new PreferencesSubTab[size];
        }
    };


    /**
     * Reads nothing, matching the empty writeToParcel. Any field added later must be read here in
     * the order it is written there.
     */
    public PreferencesSubTab(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public PreferencesSubTab() {
        this(true);
    }

    /**
     * Does nothing with the flag, because there is nothing to initialise.
     */
    public PreferencesSubTab(boolean initialize) {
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
        // Equal to any other instance of this exact class, since there is no state that could
        // differ.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The same constant for every instance, which agrees with equals treating all instances
        // alike.
        return result;
    }

    @Override
    public String toString() {
        return "PreferencesSubTab{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
