/*
 * The space header info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceHeaderInfo implements Parcelable {

    public static final Creator<SpaceHeaderInfo> CREATOR = new Creator<SpaceHeaderInfo>() {
        @Override
        public SpaceHeaderInfo createFromParcel(Parcel in) {
            return new SpaceHeaderInfo(in);
        }

        @Override
        public SpaceHeaderInfo[] newArray(int size) {
            return new SpaceHeaderInfo[size];
        }
    };


    public SpaceHeaderInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpaceHeaderInfo() {
        this(true);
    }

    public SpaceHeaderInfo(boolean initialize) {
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
        return "SpaceHeaderInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
