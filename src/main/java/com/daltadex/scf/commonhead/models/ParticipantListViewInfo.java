/*
 * The participant list view info model of the core, moved through a Parcel field by field: the
 * participant list of a call, its groups in order.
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


    public java.util.List<ParticipantListGroup> participantGroups = new java.util.ArrayList<>();

    public ParticipantListViewInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        in.readList(this.participantGroups, classLoader);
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
        ParticipantListViewInfo other = (ParticipantListViewInfo) object;
        return java.util.Objects.equals(participantGroups, other.participantGroups);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(participantGroups);
    }

    @Override
    public String toString() {
        return "ParticipantListViewInfo{participantGroups=" + participantGroups + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.participantGroups);
    }
}
