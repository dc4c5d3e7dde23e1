/*
 * The breakout sessions info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionsInfo implements Parcelable {

    public static final Creator<BreakoutSessionsInfo> CREATOR = new Creator<BreakoutSessionsInfo>() {
        @Override
        public BreakoutSessionsInfo createFromParcel(Parcel in) {
            return new BreakoutSessionsInfo(in);
        }

        @Override
        public BreakoutSessionsInfo[] newArray(int size) {
            return new BreakoutSessionsInfo[size];
        }
    };


    public BreakoutSessionsInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionsInfo() {
        this(true);
    }

    public BreakoutSessionsInfo(boolean initialize) {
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
        return "BreakoutSessionsInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
