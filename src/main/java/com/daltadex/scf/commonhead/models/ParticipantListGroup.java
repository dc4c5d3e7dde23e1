/*
 * The participant list group model of the core, moved through a Parcel field by field: a
 * group of the participant list (those in the meeting, those in its lobby), its header and its
 * participants in order.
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


    /**
     * Field initializers run before any constructor body, so even the Parcel constructor starts
     * with a default header and an empty list.
     */
    public ParticipantListGroupHeader groupHeader = new ParticipantListGroupHeader();
    public java.util.List<ParticipantListItem> participants = new java.util.ArrayList<>();

    public ParticipantListGroup(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue replaces the default header and can set it to null if null was written.
        this.groupHeader = (ParticipantListGroupHeader) in.readValue(classLoader);
        // readList appends into the existing list, the empty one from the initializer, rather than
        // making a new one.
        in.readList(this.participants, classLoader);
    }

    public ParticipantListGroup() {
        this(true);
    }

    /**
     * The flag is ignored; both constructors give the default header and an empty participant
     * list.
     */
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
        ParticipantListGroup other = (ParticipantListGroup) object;
        // List equality follows element order, so two groups with the same participants in a
        // different order are unequal.
        return java.util.Objects.equals(groupHeader, other.groupHeader) && java.util.Objects.equals(participants, other.participants);
    }

    @Override
    public int hashCode() {
        // Objects.hash over both fields matches equals, so equal groups hash alike; the list's
        // hash also depends on order.
        return java.util.Objects.hash(groupHeader, participants);
    }

    @Override
    public String toString() {
        // String concatenation calls toString on the header and on each list element, and prints
        // "null" for a null one.
        return "ParticipantListGroup{groupHeader=" + groupHeader + ", participants=" + participants + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupHeader);
        dest.writeList(this.participants);
    }
}
