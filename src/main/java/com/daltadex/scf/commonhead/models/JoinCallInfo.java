/*
 * The join call info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinCallInfo implements Parcelable {

    public static final Creator<JoinCallInfo> CREATOR = new Creator<JoinCallInfo>() {
        @Override
        public JoinCallInfo createFromParcel(Parcel in) {
            return new JoinCallInfo(in);
        }

        @Override
        public JoinCallInfo[] newArray(int size) {
            return new JoinCallInfo[size];
        }
    };


    public JoinCallInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public JoinCallInfo() {
        this(true);
    }

    public JoinCallInfo(boolean initialize) {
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
        return "JoinCallInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
