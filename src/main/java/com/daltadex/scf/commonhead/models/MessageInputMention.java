/*
 * The message input mention model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageInputMention implements Parcelable {

    public static final Creator<MessageInputMention> CREATOR = new Creator<MessageInputMention>() {
        @Override
        public MessageInputMention createFromParcel(Parcel in) {
            return new MessageInputMention(in);
        }

        @Override
        public MessageInputMention[] newArray(int size) {
            return new MessageInputMention[size];
        }
    };


    public MessageInputMention(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageInputMention() {
        this(true);
    }

    public MessageInputMention(boolean initialize) {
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
        return "MessageInputMention{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
