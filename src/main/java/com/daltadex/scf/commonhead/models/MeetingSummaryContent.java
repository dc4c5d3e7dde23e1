/*
 * The meeting summary content model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingSummaryContent implements Parcelable {

    public static final Creator<MeetingSummaryContent> CREATOR = new Creator<MeetingSummaryContent>() {
        @Override
        public MeetingSummaryContent createFromParcel(Parcel in) {
            return new MeetingSummaryContent(in);
        }

        @Override
        public MeetingSummaryContent[] newArray(int size) {
            return new MeetingSummaryContent[size];
        }
    };


    public MeetingSummaryContent(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingSummaryContent() {
        this(true);
    }

    public MeetingSummaryContent(boolean initialize) {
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
        return "MeetingSummaryContent{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
