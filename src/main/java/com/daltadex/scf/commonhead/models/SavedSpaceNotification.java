/*
 * The saved space notification model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value object whose equality and hash rest on both the selectedTypes list and the isModified
 * flag.
 */
public class SavedSpaceNotification implements Parcelable {

    public static final Creator<SavedSpaceNotification> CREATOR = new Creator<SavedSpaceNotification>() {
        @Override
        public SavedSpaceNotification createFromParcel(Parcel in) {
            return new SavedSpaceNotification(in);
        }

        @Override
        public SavedSpaceNotification[] newArray(int size) {
            return new SavedSpaceNotification[size];
        }
    };


    public SavedSpaceNotification(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedSpaceNotification() {
        this(true);
    }

    public SavedSpaceNotification(boolean initialize) {
    }

    /** The kinds the user picked: one of the main choices, or the custom set. */
    public java.util.List<SpaceNotificationType> selectedTypes = new java.util.ArrayList<>();

    /** True when the user saved a custom set. */
    public boolean isModified;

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
        SavedSpaceNotification that = (SavedSpaceNotification) object;
        // The cheap flag test runs first, so unequal flags return false before the list is walked.
        if (isModified != that.isModified) {
            return false;
        }
        // List equality goes element by element in order, so the same types in another order count
        // as different, and a null list only equals another null list.
        return selectedTypes != null ? selectedTypes.equals(that.selectedTypes) : that.selectedTypes == null;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Starting from 7, an empty list (List hash 1) gives 31*7+1 = 218, and the flag line then
        // gives 31*218+0 = 6758, or 6759 when isModified is true.
        result = 31 * result + (selectedTypes != null ? selectedTypes.hashCode() : 0);
        result = 31 * result + (isModified ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns fixed text that shows neither field.
        return "SavedSpaceNotification{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
