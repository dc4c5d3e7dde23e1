/*
 * The meeting reaction info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingReactionInfo implements Parcelable {

    public static final Creator<MeetingReactionInfo> CREATOR = new Creator<MeetingReactionInfo>() {
        @Override
        public MeetingReactionInfo createFromParcel(Parcel in) {
            return new MeetingReactionInfo(in);
        }

        @Override
        public MeetingReactionInfo[] newArray(int size) {
            return new MeetingReactionInfo[size];
        }
    };


    public MeetingReactionInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingReactionInfo() {
        this(true);
    }

    public MeetingReactionInfo(boolean initialize) {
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
        return "MeetingReactionInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
