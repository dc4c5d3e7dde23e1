/*
 * The main session info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSessionInfo implements Parcelable {

    public static final Creator<MainSessionInfo> CREATOR = new Creator<MainSessionInfo>() {
        @Override
        public MainSessionInfo createFromParcel(Parcel in) {
            return new MainSessionInfo(in);
        }

        @Override
        public MainSessionInfo[] newArray(int size) {
            return new MainSessionInfo[size];
        }
    };


    public MainSessionInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MainSessionInfo() {
        this(true);
    }

    public MainSessionInfo(boolean initialize) {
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
        return "MainSessionInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
