/*
 * The meeting summary feedback info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingSummaryFeedbackInfo implements Parcelable {

    public static final Creator<MeetingSummaryFeedbackInfo> CREATOR = new Creator<MeetingSummaryFeedbackInfo>() {
        @Override
        public MeetingSummaryFeedbackInfo createFromParcel(Parcel in) {
            return new MeetingSummaryFeedbackInfo(in);
        }

        @Override
        public MeetingSummaryFeedbackInfo[] newArray(int size) {
            return new MeetingSummaryFeedbackInfo[size];
        }
    };


    public MeetingSummaryFeedbackInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingSummaryFeedbackInfo() {
        this(true);
    }

    public MeetingSummaryFeedbackInfo(boolean initialize) {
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
        return "MeetingSummaryFeedbackInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
