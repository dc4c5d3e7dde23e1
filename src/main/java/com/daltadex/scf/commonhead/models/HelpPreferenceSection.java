/*
 * The help preference section model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpPreferenceSection implements Parcelable {

    public static final Creator<HelpPreferenceSection> CREATOR = new Creator<HelpPreferenceSection>() {
        @Override
        public HelpPreferenceSection createFromParcel(Parcel in) {
            return new HelpPreferenceSection(in);
        }

        @Override
        public HelpPreferenceSection[] newArray(int size) {
            return new HelpPreferenceSection[size];
        }
    };


    public HelpPreferenceSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public HelpPreferenceSection() {
        this(true);
    }

    public HelpPreferenceSection(boolean initialize) {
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
        return "HelpPreferenceSection{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
