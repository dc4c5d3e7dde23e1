/*
 * The message send validation result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSendValidationResult implements Parcelable {

    public static final Creator<MessageSendValidationResult> CREATOR = new Creator<MessageSendValidationResult>() {
        @Override
        public MessageSendValidationResult createFromParcel(Parcel in) {
            return new MessageSendValidationResult(in);
        }

        @Override
        public MessageSendValidationResult[] newArray(int size) {
            return new MessageSendValidationResult[size];
        }
    };


    public MessageSendValidationResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageSendValidationResult() {
        this(true);
    }

    public MessageSendValidationResult(boolean initialize) {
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
        return "MessageSendValidationResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
