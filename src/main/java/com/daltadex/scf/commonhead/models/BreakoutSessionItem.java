/*
 * The breakout session item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionItem implements Parcelable {

    public static final Creator<BreakoutSessionItem> CREATOR = new Creator<BreakoutSessionItem>() {
        @Override
        public BreakoutSessionItem createFromParcel(Parcel in) {
            return new BreakoutSessionItem(in);
        }

        @Override
        public BreakoutSessionItem[] newArray(int size) {
            return new BreakoutSessionItem[size];
        }
    };


    public BreakoutSessionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionItem() {
        this(true);
    }

    public BreakoutSessionItem(boolean initialize) {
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
        return "BreakoutSessionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
