/*
 * The participant list item model of the core, moved through a Parcel field by field: one
 * participant as the list shows them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListItem implements Parcelable {

    public static final Creator<ParticipantListItem> CREATOR = new Creator<ParticipantListItem>() {
        @Override
        public ParticipantListItem createFromParcel(Parcel in) {
            return new ParticipantListItem(in);
        }

        @Override
        public ParticipantListItem[] newArray(int size) {
            return new ParticipantListItem[size];
        }
    };


    public String displayString = "";

    public ParticipantListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayString = (String) in.readValue(classLoader);
    }

    public ParticipantListItem() {
        this(true);
    }

    public ParticipantListItem(boolean initialize) {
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
        ParticipantListItem other = (ParticipantListItem) object;
        return java.util.Objects.equals(displayString, other.displayString);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(displayString);
    }

    @Override
    public String toString() {
        return "ParticipantListItem{displayString=" + displayString + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayString);
    }
}
