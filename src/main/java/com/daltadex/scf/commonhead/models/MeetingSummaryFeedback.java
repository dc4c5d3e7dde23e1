/*
 * The meeting summary feedback model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingSummaryFeedback implements Parcelable {

    public static final Creator<MeetingSummaryFeedback> CREATOR = new Creator<MeetingSummaryFeedback>() {
        @Override
        public MeetingSummaryFeedback createFromParcel(Parcel in) {
            return new MeetingSummaryFeedback(in);
        }

        @Override
        public MeetingSummaryFeedback[] newArray(int size) {
            return new MeetingSummaryFeedback[size];
        }
    };


    public MeetingSummaryFeedback(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingSummaryFeedback() {
        this(true);
    }

    public MeetingSummaryFeedback(boolean initialize) {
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
        return "MeetingSummaryFeedback{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
