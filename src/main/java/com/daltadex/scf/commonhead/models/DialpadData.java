/*
 * The dialpad data model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DialpadData implements Parcelable {

    public static final Creator<DialpadData> CREATOR = new Creator<DialpadData>() {
        @Override
        public DialpadData createFromParcel(Parcel in) {
            return new DialpadData(in);
        }

        @Override
        public DialpadData[] newArray(int size) {
            return new DialpadData[size];
        }
    };


    public DialpadData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DialpadData() {
        this(true);
    }

    public DialpadData(boolean initialize) {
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
        return "DialpadData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
