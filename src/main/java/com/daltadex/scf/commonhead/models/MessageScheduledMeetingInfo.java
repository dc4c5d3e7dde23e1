/*
 * The message scheduled meeting info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageScheduledMeetingInfo implements Parcelable {

    public static final Creator<MessageScheduledMeetingInfo> CREATOR = new Creator<MessageScheduledMeetingInfo>() {
        @Override
        public MessageScheduledMeetingInfo createFromParcel(Parcel in) {
            return new MessageScheduledMeetingInfo(in);
        }

        @Override
        public MessageScheduledMeetingInfo[] newArray(int size) {
            return new MessageScheduledMeetingInfo[size];
        }
    };


    public MessageScheduledMeetingInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageScheduledMeetingInfo() {
        this(true);
    }

    public MessageScheduledMeetingInfo(boolean initialize) {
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
        return "MessageScheduledMeetingInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
