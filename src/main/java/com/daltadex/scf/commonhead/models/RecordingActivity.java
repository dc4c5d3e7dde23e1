/*
 * The recording activity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordingActivity implements Parcelable {

    public static final Creator<RecordingActivity> CREATOR = new Creator<RecordingActivity>() {
        @Override
        public RecordingActivity createFromParcel(Parcel in) {
            return new RecordingActivity(in);
        }

        @Override
        public RecordingActivity[] newArray(int size) {
            return new RecordingActivity[size];
        }
    };


    public RecordingActivity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public RecordingActivity() {
        this(true);
    }

    public RecordingActivity(boolean initialize) {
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
        return "RecordingActivity{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
