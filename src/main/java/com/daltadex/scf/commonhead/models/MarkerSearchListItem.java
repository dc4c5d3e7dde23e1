/*
 * The marker search list item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkerSearchListItem implements Parcelable {

    public static final Creator<MarkerSearchListItem> CREATOR = new Creator<MarkerSearchListItem>() {
        @Override
        public MarkerSearchListItem createFromParcel(Parcel in) {
            return new MarkerSearchListItem(in);
        }

        @Override
        public MarkerSearchListItem[] newArray(int size) {
            return new MarkerSearchListItem[size];
        }
    };


    public MarkerSearchListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MarkerSearchListItem() {
        this(true);
    }

    public MarkerSearchListItem(boolean initialize) {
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
        return "MarkerSearchListItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
