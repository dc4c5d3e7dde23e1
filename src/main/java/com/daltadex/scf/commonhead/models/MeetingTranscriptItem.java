/*
 * The meeting transcript item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingTranscriptItem implements Parcelable {

    public static final Creator<MeetingTranscriptItem> CREATOR = new Creator<MeetingTranscriptItem>() {
        @Override
        public MeetingTranscriptItem createFromParcel(Parcel in) {
            return new MeetingTranscriptItem(in);
        }

        @Override
        public MeetingTranscriptItem[] newArray(int size) {
            return new MeetingTranscriptItem[size];
        }
    };


    public MeetingTranscriptItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingTranscriptItem() {
        this(true);
    }

    public MeetingTranscriptItem(boolean initialize) {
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
        return "MeetingTranscriptItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
