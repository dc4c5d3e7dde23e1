/*
 * The participant list view info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListViewInfo implements Parcelable {

    public static final Creator<ParticipantListViewInfo> CREATOR = new Creator<ParticipantListViewInfo>() {
        @Override
        public ParticipantListViewInfo createFromParcel(Parcel in) {
            return new ParticipantListViewInfo(in);
        }

        @Override
        public ParticipantListViewInfo[] newArray(int size) {
            return new ParticipantListViewInfo[size];
        }
    };


    public ParticipantListViewInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantListViewInfo() {
        this(true);
    }

    public ParticipantListViewInfo(boolean initialize) {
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
        return "ParticipantListViewInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
