/*
 * The meeting container info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingContainerInfo implements Parcelable {

    public static final Creator<MeetingContainerInfo> CREATOR = new Creator<MeetingContainerInfo>() {
        @Override
        public MeetingContainerInfo createFromParcel(Parcel in) {
            return new MeetingContainerInfo(in);
        }

        @Override
        public MeetingContainerInfo[] newArray(int size) {
            return new MeetingContainerInfo[size];
        }
    };


    public MeetingContainerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingContainerInfo() {
        this(true);
    }

    public MeetingContainerInfo(boolean initialize) {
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
        return "MeetingContainerInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
