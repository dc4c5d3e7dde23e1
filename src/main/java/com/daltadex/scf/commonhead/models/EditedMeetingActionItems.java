/*
 * The edited meeting action items model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EditedMeetingActionItems implements Parcelable {

    public static final Creator<EditedMeetingActionItems> CREATOR = new Creator<EditedMeetingActionItems>() {
        @Override
        public EditedMeetingActionItems createFromParcel(Parcel in) {
            return new EditedMeetingActionItems(in);
        }

        @Override
        public EditedMeetingActionItems[] newArray(int size) {
            return new EditedMeetingActionItems[size];
        }
    };


    public EditedMeetingActionItems(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public EditedMeetingActionItems() {
        this(true);
    }

    public EditedMeetingActionItems(boolean initialize) {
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
        return "EditedMeetingActionItems{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
