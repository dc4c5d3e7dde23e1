/*
 * The meeting container details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingContainerDetails implements Parcelable {

    public static final Creator<MeetingContainerDetails> CREATOR = new Creator<MeetingContainerDetails>() {
        @Override
        public MeetingContainerDetails createFromParcel(Parcel in) {
            return new MeetingContainerDetails(in);
        }

        @Override
        public MeetingContainerDetails[] newArray(int size) {
            return new MeetingContainerDetails[size];
        }
    };


    public MeetingContainerDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingContainerDetails() {
        this(true);
    }

    public MeetingContainerDetails(boolean initialize) {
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
        return "MeetingContainerDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
