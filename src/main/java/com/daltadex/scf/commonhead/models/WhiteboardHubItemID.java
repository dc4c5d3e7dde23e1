/*
 * The whiteboard hub item id model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteboardHubItemID implements Parcelable {

    public static final Creator<WhiteboardHubItemID> CREATOR = new Creator<WhiteboardHubItemID>() {
        @Override
        public WhiteboardHubItemID createFromParcel(Parcel in) {
            return new WhiteboardHubItemID(in);
        }

        @Override
        public WhiteboardHubItemID[] newArray(int size) {
            return new WhiteboardHubItemID[size];
        }
    };


    public WhiteboardHubItemID(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubItemID() {
        this(true);
    }

    public WhiteboardHubItemID(boolean initialize) {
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
        return "WhiteboardHubItemID{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
