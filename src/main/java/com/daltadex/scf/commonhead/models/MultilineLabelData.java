/*
 * The multiline label data model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultilineLabelData implements Parcelable {

    public static final Creator<MultilineLabelData> CREATOR = new Creator<MultilineLabelData>() {
        @Override
        public MultilineLabelData createFromParcel(Parcel in) {
            return new MultilineLabelData(in);
        }

        @Override
        public MultilineLabelData[] newArray(int size) {
            return new MultilineLabelData[size];
        }
    };


    public MultilineLabelData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MultilineLabelData() {
        this(true);
    }

    public MultilineLabelData(boolean initialize) {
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
        return "MultilineLabelData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
