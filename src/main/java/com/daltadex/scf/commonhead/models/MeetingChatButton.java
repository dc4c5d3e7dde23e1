/*
 * The meeting chat button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingChatButton implements Parcelable {

    public static final Creator<MeetingChatButton> CREATOR = new Creator<MeetingChatButton>() {
        @Override
        public MeetingChatButton createFromParcel(Parcel in) {
            return new MeetingChatButton(in);
        }

        @Override
        public MeetingChatButton[] newArray(int size) {
            return new MeetingChatButton[size];
        }
    };


    public MeetingChatButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingChatButton() {
        this(true);
    }

    public MeetingChatButton(boolean initialize) {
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
        return "MeetingChatButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
