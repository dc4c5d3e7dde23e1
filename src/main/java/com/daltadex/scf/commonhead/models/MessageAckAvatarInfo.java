/*
 * The message ack avatar info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageAckAvatarInfo implements Parcelable {

    public static final Creator<MessageAckAvatarInfo> CREATOR = new Creator<MessageAckAvatarInfo>() {
        @Override
        public MessageAckAvatarInfo createFromParcel(Parcel in) {
            return new MessageAckAvatarInfo(in);
        }

        @Override
        public MessageAckAvatarInfo[] newArray(int size) {
            return new MessageAckAvatarInfo[size];
        }
    };


    public MessageAckAvatarInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageAckAvatarInfo() {
        this(true);
    }

    public MessageAckAvatarInfo(boolean initialize) {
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
        return "MessageAckAvatarInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
