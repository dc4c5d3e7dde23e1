/*
 * The theme option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeOption implements Parcelable {

    public static final Creator<ThemeOption> CREATOR = new Creator<ThemeOption>() {
        @Override
        public ThemeOption createFromParcel(Parcel in) {
            return new ThemeOption(in);
        }

        @Override
        public ThemeOption[] newArray(int size) {
            return new ThemeOption[size];
        }
    };


    public ThemeOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ThemeOption() {
        this(true);
    }

    public ThemeOption(boolean initialize) {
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
        return "ThemeOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
