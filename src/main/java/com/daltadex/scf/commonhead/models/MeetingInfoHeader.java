/*
 * The meeting info header model of the core, moved through a Parcel field by field: the badge of the meeting's
 * platform, empty for none.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a host name with its show flag, plus a badge label. The three fields cross the Parcel in
 * declaration order.
 */
public class MeetingInfoHeader implements Parcelable {

    public static final Creator<MeetingInfoHeader> CREATOR = new Creator<MeetingInfoHeader>() {
        @Override
        public MeetingInfoHeader createFromParcel(Parcel in) {
            return new MeetingInfoHeader(in);
        }

        @Override
        public MeetingInfoHeader[] newArray(int size) {
            return new MeetingInfoHeader[size];
        }
    };

    public String hostName = "";
    public boolean showHost;


    public String meetingPlatformBadgeLabel = "";

    /**
     * Reads hostName, showHost and the badge label in the order writeToParcel wrote them. A string
     * written as null comes back null, not empty.
     */
    public MeetingInfoHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.hostName = (String) in.readValue(classLoader);
        this.showHost = (Boolean) in.readValue(classLoader);
        this.meetingPlatformBadgeLabel = (String) in.readValue(classLoader);
    }

    public MeetingInfoHeader() {
        this(true);
    }

    public MeetingInfoHeader(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any two instances of exactly this class compare equal whatever their fields hold, and
     * hashCode returns the constant 7 to match.
     */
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
        return "MeetingInfoHeader{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes showHost to Boolean, which matches the cast in the Parcel constructor.
        dest.writeValue(this.hostName);
        dest.writeValue(this.showHost);
        dest.writeValue(this.meetingPlatformBadgeLabel);
    }
}
