/*
 * The participant list group header model of the core, moved through a Parcel field by field: the
 * name a group of the participant list shows over its participants.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListGroupHeader implements Parcelable {

    public static final Creator<ParticipantListGroupHeader> CREATOR = new Creator<ParticipantListGroupHeader>() {
        @Override
        public ParticipantListGroupHeader createFromParcel(Parcel in) {
            return new ParticipantListGroupHeader(in);
        }

        @Override
        public ParticipantListGroupHeader[] newArray(int size) {
            return new ParticipantListGroupHeader[size];
        }
    };


    /**
     * Starts as "" from its initializer, whichever flag the boolean constructor gets.
     */
    public String groupName = "";

    /**
     * Reads the one value writeToParcel writes; groupName is null if null was written.
     */
    public ParticipantListGroupHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.groupName = (String) in.readValue(classLoader);
    }

    public ParticipantListGroupHeader() {
        this(true);
    }

    /**
     * The flag has no effect, since the only field is set by its initializer.
     */
    public ParticipantListGroupHeader(boolean initialize) {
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
        ParticipantListGroupHeader other = (ParticipantListGroupHeader) object;
        // Objects.equals lets two null names compare equal without throwing.
        return java.util.Objects.equals(groupName, other.groupName);
    }

    @Override
    public int hashCode() {
        // Objects.hash of the name is 31 plus its hash, so "" and null both give 31.
        return java.util.Objects.hash(groupName);
    }

    @Override
    public String toString() {
        // A null name prints as "null" through string concatenation.
        return "ParticipantListGroupHeader{groupName=" + groupName + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupName);
    }
}
