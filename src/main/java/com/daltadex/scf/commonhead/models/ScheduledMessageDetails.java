/*
 * The scheduled message details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduledMessageDetails implements Parcelable {

    public static final Creator<ScheduledMessageDetails> CREATOR = new Creator<ScheduledMessageDetails>() {
        @Override
        public ScheduledMessageDetails createFromParcel(Parcel in) {
            return new ScheduledMessageDetails(in);
        }

        @Override
        public ScheduledMessageDetails[] newArray(int size) {
            return new ScheduledMessageDetails[size];
        }
    };


    public ScheduledMessageDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ScheduledMessageDetails() {
        this(true);
    }

    public ScheduledMessageDetails(boolean initialize) {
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
        return "ScheduledMessageDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
