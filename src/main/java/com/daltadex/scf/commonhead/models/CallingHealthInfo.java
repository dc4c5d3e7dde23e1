/*
 * The calling health info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallingHealthInfo implements Parcelable {

    public static final Creator<CallingHealthInfo> CREATOR = new Creator<CallingHealthInfo>() {
        @Override
        public CallingHealthInfo createFromParcel(Parcel in) {
            return new CallingHealthInfo(in);
        }

        @Override
        public CallingHealthInfo[] newArray(int size) {
            return new CallingHealthInfo[size];
        }
    };


    public CallingHealthInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallingHealthInfo() {
        this(true);
    }

    public CallingHealthInfo(boolean initialize) {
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
        return "CallingHealthInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
