/*
 * The meeting action item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingActionItem implements Parcelable {

    public static final Creator<MeetingActionItem> CREATOR = new Creator<MeetingActionItem>() {
        @Override
        public MeetingActionItem createFromParcel(Parcel in) {
            return new MeetingActionItem(in);
        }

        @Override
        public MeetingActionItem[] newArray(int size) {
            return new MeetingActionItem[size];
        }
    };


    public MeetingActionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingActionItem() {
        this(true);
    }

    public MeetingActionItem(boolean initialize) {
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
        return "MeetingActionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
