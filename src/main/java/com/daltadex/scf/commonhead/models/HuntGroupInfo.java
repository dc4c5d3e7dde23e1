/*
 * The hunt group info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HuntGroupInfo implements Parcelable {

    public static final Creator<HuntGroupInfo> CREATOR = new Creator<HuntGroupInfo>() {
        @Override
        public HuntGroupInfo createFromParcel(Parcel in) {
            return new HuntGroupInfo(in);
        }

        @Override
        public HuntGroupInfo[] newArray(int size) {
            return new HuntGroupInfo[size];
        }
    };


    public HuntGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public HuntGroupInfo() {
        this(true);
    }

    public HuntGroupInfo(boolean initialize) {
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
        return "HuntGroupInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
