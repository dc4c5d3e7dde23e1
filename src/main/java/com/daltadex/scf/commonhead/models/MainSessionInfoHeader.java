/*
 * The main session info header model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSessionInfoHeader implements Parcelable {

    public static final Creator<MainSessionInfoHeader> CREATOR = new Creator<MainSessionInfoHeader>() {
        @Override
        public MainSessionInfoHeader createFromParcel(Parcel in) {
            return new MainSessionInfoHeader(in);
        }

        @Override
        public MainSessionInfoHeader[] newArray(int size) {
            return new MainSessionInfoHeader[size];
        }
    };


    public MainSessionInfoHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MainSessionInfoHeader() {
        this(true);
    }

    public MainSessionInfoHeader(boolean initialize) {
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
        return "MainSessionInfoHeader{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
