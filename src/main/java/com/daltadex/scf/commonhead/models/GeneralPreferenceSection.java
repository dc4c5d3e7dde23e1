/*
 * The general preference section model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralPreferenceSection implements Parcelable {

    public static final Creator<GeneralPreferenceSection> CREATOR = new Creator<GeneralPreferenceSection>() {
        @Override
        public GeneralPreferenceSection createFromParcel(Parcel in) {
            return new GeneralPreferenceSection(in);
        }

        @Override
        public GeneralPreferenceSection[] newArray(int size) {
            return new GeneralPreferenceSection[size];
        }
    };


    public GeneralPreferenceSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public GeneralPreferenceSection() {
        this(true);
    }

    public GeneralPreferenceSection(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "GeneralPreferenceSection{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
