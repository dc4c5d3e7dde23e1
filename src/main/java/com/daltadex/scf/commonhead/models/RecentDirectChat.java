/*
 * The recent direct chat model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentDirectChat implements Parcelable {

    public static final Creator<RecentDirectChat> CREATOR = new Creator<RecentDirectChat>() {
        @Override
        public RecentDirectChat createFromParcel(Parcel in) {
            return new RecentDirectChat(in);
        }

        @Override
        public RecentDirectChat[] newArray(int size) {
            return new RecentDirectChat[size];
        }
    };


    public RecentDirectChat(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public RecentDirectChat() {
        this(true);
    }

    public RecentDirectChat(boolean initialize) {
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
        return "RecentDirectChat{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
