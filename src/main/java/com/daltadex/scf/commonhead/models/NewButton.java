/*
 * The new button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A button tied to the id of the message that comes after the banner; that id is the only value it
 * parcels and compares.
 */
public class NewButton implements Parcelable {

    public static final Creator<NewButton> CREATOR = new Creator<NewButton>() {
        @Override
        public NewButton createFromParcel(Parcel in) {
            return new NewButton(in);
        }

        @Override
        public NewButton[] newArray(int size) {
            return new NewButton[size];
        }
    };


    /**
     * Starts as "", but it can become null after a Parcel round trip of a null value.
     */
    public String messageIdAfterBanner = "";

    public NewButton(Parcel in) {
        // readString returns null when writeToParcel wrote a null string, and the empty default is
        // then replaced.
        messageIdAfterBanner = in.readString();
    }

    public NewButton() {
        this(true);
    }

    public NewButton(boolean initialize) {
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
        NewButton other = (NewButton) object;
        // Two buttons are equal when both ids are null, or when the ids are equal strings.
        return messageIdAfterBanner == null ? other.messageIdAfterBanner == null
                : messageIdAfterBanner.equals(other.messageIdAfterBanner);
    }

    @Override
    public int hashCode() {
        // Every instance returns 7. This stays consistent with equals, but all buttons share one
        // hash bucket.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "NewButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single string, so the Parcel constructor's one readString mirrors it.
        dest.writeString(messageIdAfterBanner);
    }
}
