/*
 * The more action button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MoreActionButton implements Parcelable {

    public static final Creator<MoreActionButton> CREATOR = new Creator<MoreActionButton>() {
        @Override
        public MoreActionButton createFromParcel(Parcel in) {
            return new MoreActionButton(in);
        }

        @Override
        public MoreActionButton[] newArray(int size) {
            return new MoreActionButton[size];
        }
    };

    // The text the generated summary menu shows for the action: kept in memory only.
    public String text = "";


    public MoreActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MoreActionButton() {
        this(true);
    }

    public MoreActionButton(boolean initialize) {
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
        return "MoreActionButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
