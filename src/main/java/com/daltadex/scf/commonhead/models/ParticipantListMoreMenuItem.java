/*
 * The participant list more menu item model of the core, moved through a Parcel field by field: an
 * item of the participant list's more menu, its action and text.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one entry of the participant list's more menu, an action type and its text, and moves it
 * by Parcel. It writes itemType then text and reads them back in that order through CREATOR and
 * the Parcel constructor.
 */
public class ParticipantListMoreMenuItem implements Parcelable {

    public static final Creator<ParticipantListMoreMenuItem> CREATOR = new Creator<ParticipantListMoreMenuItem>() {
        @Override
        public ParticipantListMoreMenuItem createFromParcel(Parcel in) {
            return new ParticipantListMoreMenuItem(in);
        }

        @Override
        public ParticipantListMoreMenuItem[] newArray(int size) {
            return new ParticipantListMoreMenuItem[size];
        }
    };


    /**
     * Has no initializer, so every instance not built from a Parcel starts with a null action.
     * writeValue and readValue carry that null through, and equals and hashCode accept it.
     */
    public ParticipantListMoreActionType itemType;
    public String text = "";

    public ParticipantListMoreMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.itemType = (ParticipantListMoreActionType) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
    }

    public ParticipantListMoreMenuItem() {
        this(true);
    }

    /**
     * The flag is ignored, and both forms leave itemType null and text as the empty string.
     */
    public ParticipantListMoreMenuItem(boolean initialize) {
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
        ParticipantListMoreMenuItem other = (ParticipantListMoreMenuItem) object;
        return java.util.Objects.equals(itemType, other.itemType) && java.util.Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        // For example, a null itemType and empty text hash to 31*(31*1+0)+0 = 961.
        return java.util.Objects.hash(itemType, text);
    }

    @Override
    public String toString() {
        return "ParticipantListMoreMenuItem{itemType=" + itemType + ", text=" + text + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemType);
        dest.writeValue(this.text);
    }
}
