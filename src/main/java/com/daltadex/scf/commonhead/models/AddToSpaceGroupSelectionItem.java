/*
 * The add to space group selection item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddToSpaceGroupSelectionItem implements Parcelable {

    public static final Creator<AddToSpaceGroupSelectionItem> CREATOR = new Creator<AddToSpaceGroupSelectionItem>() {
        @Override
        public AddToSpaceGroupSelectionItem createFromParcel(Parcel in) {
            return new AddToSpaceGroupSelectionItem(in);
        }

        @Override
        public AddToSpaceGroupSelectionItem[] newArray(int size) {
            return new AddToSpaceGroupSelectionItem[size];
        }
    };


    public AddToSpaceGroupSelectionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AddToSpaceGroupSelectionItem() {
        this(true);
    }

    public AddToSpaceGroupSelectionItem(boolean initialize) {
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
        return "AddToSpaceGroupSelectionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
