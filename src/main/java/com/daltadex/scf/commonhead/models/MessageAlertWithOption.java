/*
 * The message alert with option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageAlertWithOption implements Parcelable {

    public static final Creator<MessageAlertWithOption> CREATOR = new Creator<MessageAlertWithOption>() {
        @Override
        public MessageAlertWithOption createFromParcel(Parcel in) {
            return new MessageAlertWithOption(in);
        }

        @Override
        public MessageAlertWithOption[] newArray(int size) {
            return new MessageAlertWithOption[size];
        }
    };


    public MessageAlertWithOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageAlertWithOption() {
        this(true);
    }

    public MessageAlertWithOption(boolean initialize) {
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
        return "MessageAlertWithOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
