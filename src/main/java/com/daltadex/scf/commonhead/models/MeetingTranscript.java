/*
 * The meeting transcript model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingTranscript implements Parcelable {

    public static final Creator<MeetingTranscript> CREATOR = new Creator<MeetingTranscript>() {
        @Override
        public MeetingTranscript createFromParcel(Parcel in) {
            return new MeetingTranscript(in);
        }

        @Override
        public MeetingTranscript[] newArray(int size) {
            return new MeetingTranscript[size];
        }
    };


    public MeetingTranscript(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingTranscript() {
        this(true);
    }

    public MeetingTranscript(boolean initialize) {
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
        return "MeetingTranscript{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
