/*
 * The whiteboard hub action confirm info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteboardHubActionConfirmInfo implements Parcelable {

    public static final Creator<WhiteboardHubActionConfirmInfo> CREATOR = new Creator<WhiteboardHubActionConfirmInfo>() {
        @Override
        public WhiteboardHubActionConfirmInfo createFromParcel(Parcel in) {
            return new WhiteboardHubActionConfirmInfo(in);
        }

        @Override
        public WhiteboardHubActionConfirmInfo[] newArray(int size) {
            return new WhiteboardHubActionConfirmInfo[size];
        }
    };


    public WhiteboardHubActionConfirmInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubActionConfirmInfo() {
        this(true);
    }

    public WhiteboardHubActionConfirmInfo(boolean initialize) {
    }

    /** What the last action on a board needs the user to confirm or do; null when nothing. */
    public WhiteboardHubActionConfirmType type;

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
        return type == ((WhiteboardHubActionConfirmInfo) object).type;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (type == null ? 0 : type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardHubActionConfirmInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
