/*
 * The meeting room info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingRoomInfo implements Parcelable {

    public static final Creator<MeetingRoomInfo> CREATOR = new Creator<MeetingRoomInfo>() {
        @Override
        public MeetingRoomInfo createFromParcel(Parcel in) {
            return new MeetingRoomInfo(in);
        }

        @Override
        public MeetingRoomInfo[] newArray(int size) {
            return new MeetingRoomInfo[size];
        }
    };


    public MeetingRoomInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingRoomInfo() {
        this(true);
    }

    public MeetingRoomInfo(boolean initialize) {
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
        return "MeetingRoomInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
