/*
 * The saved quiet hours range model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedQuietHoursRange implements Parcelable {

    public static final Creator<SavedQuietHoursRange> CREATOR = new Creator<SavedQuietHoursRange>() {
        @Override
        public SavedQuietHoursRange createFromParcel(Parcel in) {
            return new SavedQuietHoursRange(in);
        }

        @Override
        public SavedQuietHoursRange[] newArray(int size) {
            return new SavedQuietHoursRange[size];
        }
    };


    public SavedQuietHoursRange(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedQuietHoursRange() {
        this(true);
    }

    public SavedQuietHoursRange(boolean initialize) {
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
        return "SavedQuietHoursRange{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
