/*
 * The participant list more menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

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


    public ParticipantListMoreMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantListMoreMenuItem() {
        this(true);
    }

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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ParticipantListMoreMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
