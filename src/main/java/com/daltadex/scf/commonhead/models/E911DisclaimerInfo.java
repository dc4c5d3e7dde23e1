/*
 * The e911 disclaimer info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class E911DisclaimerInfo implements Parcelable {

    public static final Creator<E911DisclaimerInfo> CREATOR = new Creator<E911DisclaimerInfo>() {
        @Override
        public E911DisclaimerInfo createFromParcel(Parcel in) {
            return new E911DisclaimerInfo(in);
        }

        @Override
        public E911DisclaimerInfo[] newArray(int size) {
            return new E911DisclaimerInfo[size];
        }
    };


    public E911DisclaimerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public E911DisclaimerInfo() {
        this(true);
    }

    public E911DisclaimerInfo(boolean initialize) {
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
        return "E911DisclaimerInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
