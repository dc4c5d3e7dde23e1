/*
 * The meeting general info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingGeneralInfo implements Parcelable {

    public static final Creator<MeetingGeneralInfo> CREATOR = new Creator<MeetingGeneralInfo>() {
        @Override
        public MeetingGeneralInfo createFromParcel(Parcel in) {
            return new MeetingGeneralInfo(in);
        }

        @Override
        public MeetingGeneralInfo[] newArray(int size) {
            return new MeetingGeneralInfo[size];
        }
    };


    public MeetingGeneralInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingGeneralInfo() {
        this(true);
    }

    public MeetingGeneralInfo(boolean initialize) {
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
        return "MeetingGeneralInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
