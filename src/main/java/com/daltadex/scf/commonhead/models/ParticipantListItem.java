/*
 * The participant list item model of the core, moved through a Parcel field by field: one
 * participant as the list shows them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Holds one participant row, its display string, item type, contact id and list of controls, and
 * moves it by Parcel. writeToParcel writes the three values and then the list, and the Parcel
 * constructor reads them back in that order. Field initializers give every instance its defaults
 * before any constructor body runs.
 */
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
    public ParticipantListItemType itemType = ParticipantListItemType.Participant;
    public String contactId = "";
    public ArrayList<ParticipantListItemControl> controls = new ArrayList<>();

    /**
     * Each read overwrites an initialized default, and readArrayList replaces the controls list
     * with a new one holding the elements that writeList stored.
     */
    public ParticipantListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayString = (String) in.readValue(classLoader);
        this.itemType = (ParticipantListItemType) in.readValue(classLoader);
        this.contactId = (String) in.readValue(classLoader);
        this.controls = in.readArrayList(classLoader);
    }

    public ParticipantListItem() {
        this(true);
    }

    /**
     * The flag is ignored: true and false both keep the initializer defaults of empty strings,
     * Participant and an empty list.
     */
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
        // ParticipantListItemControl defines no equals or hashCode, so the controls lists match,
        // and hash alike, only when they hold the same control objects. An unparcelled copy with a
        // non-empty list therefore differs from its source.
        return java.util.Objects.equals(displayString, other.displayString) && itemType == other.itemType
                && java.util.Objects.equals(contactId, other.contactId) && java.util.Objects.equals(controls, other.controls);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(displayString, itemType, contactId, controls);
    }

    @Override
    public String toString() {
        return "ParticipantListItem{displayString=" + displayString + ", itemType=" + itemType + ", contactId=" + contactId + ", controls=" + controls + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayString);
        dest.writeValue(this.itemType);
        dest.writeValue(this.contactId);
        dest.writeList(this.controls);
    }
}
