/*
 * The messages list thumbnail model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagesListThumbnail implements Parcelable {

    public static final Creator<MessagesListThumbnail> CREATOR = new Creator<MessagesListThumbnail>() {
        @Override
        public MessagesListThumbnail createFromParcel(Parcel in) {
            return new MessagesListThumbnail(in);
        }

        @Override
        public MessagesListThumbnail[] newArray(int size) {
            return new MessagesListThumbnail[size];
        }
    };


    public MessagesListThumbnail(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessagesListThumbnail() {
        this(true);
    }

    public MessagesListThumbnail(boolean initialize) {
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
        return "MessagesListThumbnail{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
