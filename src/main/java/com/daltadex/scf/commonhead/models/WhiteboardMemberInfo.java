/*
 * The whiteboard member info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteboardMemberInfo implements Parcelable {

    public static final Creator<WhiteboardMemberInfo> CREATOR = new Creator<WhiteboardMemberInfo>() {
        @Override
        public WhiteboardMemberInfo createFromParcel(Parcel in) {
            return new WhiteboardMemberInfo(in);
        }

        @Override
        public WhiteboardMemberInfo[] newArray(int size) {
            return new WhiteboardMemberInfo[size];
        }
    };


    public WhiteboardMemberInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardMemberInfo() {
        this(true);
    }

    public WhiteboardMemberInfo(boolean initialize) {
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
        return "WhiteboardMemberInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
