/*
 * The multiline menu info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultilineMenuInfo implements Parcelable {

    public static final Creator<MultilineMenuInfo> CREATOR = new Creator<MultilineMenuInfo>() {
        @Override
        public MultilineMenuInfo createFromParcel(Parcel in) {
            return new MultilineMenuInfo(in);
        }

        @Override
        public MultilineMenuInfo[] newArray(int size) {
            return new MultilineMenuInfo[size];
        }
    };


    public MultilineMenuInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MultilineMenuInfo() {
        this(true);
    }

    public MultilineMenuInfo(boolean initialize) {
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
        return "MultilineMenuInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
