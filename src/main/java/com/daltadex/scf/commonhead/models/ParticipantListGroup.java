/*
 * The participant list group model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ParticipantListGroup implements Parcelable {

    public static final Creator<ParticipantListGroup> CREATOR = new Creator<ParticipantListGroup>() {
        @Override
        public ParticipantListGroup createFromParcel(Parcel in) {
            return new ParticipantListGroup(in);
        }

        @Override
        public ParticipantListGroup[] newArray(int size) {
            return new ParticipantListGroup[size];
        }
    };


    public ArrayList<ParticipantListItem> participants = new ArrayList<>();

    public ParticipantListGroup(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.participants = in.readArrayList(classLoader);
    }

    public ParticipantListGroup() {
        this(true);
    }

    public ParticipantListGroup(boolean initialize) {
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
        return "ParticipantListGroup{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.participants);
    }
}
