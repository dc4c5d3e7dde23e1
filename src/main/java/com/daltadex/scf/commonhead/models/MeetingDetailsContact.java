/*
 * The meeting details contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingDetailsContact implements Parcelable {

    public static final Creator<MeetingDetailsContact> CREATOR = new Creator<MeetingDetailsContact>() {
        @Override
        public MeetingDetailsContact createFromParcel(Parcel in) {
            return new MeetingDetailsContact(in);
        }

        @Override
        public MeetingDetailsContact[] newArray(int size) {
            return new MeetingDetailsContact[size];
        }
    };


    public MeetingDetailsContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingDetailsContact() {
        this(true);
    }

    public MeetingDetailsContact(boolean initialize) {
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
        return "MeetingDetailsContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
