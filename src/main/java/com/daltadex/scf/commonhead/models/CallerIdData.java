/*
 * The caller id data model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallerIdData implements Parcelable {

    public static final Creator<CallerIdData> CREATOR = new Creator<CallerIdData>() {
        @Override
        public CallerIdData createFromParcel(Parcel in) {
            return new CallerIdData(in);
        }

        @Override
        public CallerIdData[] newArray(int size) {
            return new CallerIdData[size];
        }
    };


    public CallerIdData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallerIdData() {
        this(true);
    }

    public CallerIdData(boolean initialize) {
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
        return "CallerIdData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
