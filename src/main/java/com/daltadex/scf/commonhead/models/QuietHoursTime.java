/*
 * The quiet hours time model of the core (an hour of the day and its minute), moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time of day as two plain ints. Nothing here checks their ranges, so values are kept as given.
 */
public class QuietHoursTime implements Parcelable {

    public static final Creator<QuietHoursTime> CREATOR = new Creator<QuietHoursTime>() {
        @Override
        public QuietHoursTime createFromParcel(Parcel in) {
            return new QuietHoursTime(in);
        }

        @Override
        public QuietHoursTime[] newArray(int size) {
            return new QuietHoursTime[size];
        }
    };


    public int hour;
    public int minute;


    public QuietHoursTime(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads hour first, then minute, matching writeToParcel.
        hour = in.readInt();
        minute = in.readInt();
    }

    public QuietHoursTime() {
        this(true);
    }

    /**
     * Assigns nothing, so both fields keep Java's default 0 and a new QuietHoursTime() stands for
     * hour 0, minute 0.
     */
    public QuietHoursTime(boolean initialize) {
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
        QuietHoursTime other = (QuietHoursTime) object;
        // Equal when both hour and minute match.
        return hour == other.hour && minute == other.minute;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Example: for hour 22, minute 30, the result is 7·31+22 = 239, then 239·31+30 = 7439.
        result = 31 * result + hour;
        result = 31 * result + minute;
        return result;
    }

    @Override
    public String toString() {
        return "QuietHoursTime{" + "hour=" + hour + ", minute=" + minute + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads.
        dest.writeInt(hour);
        dest.writeInt(minute);
    }
}
