/*
 * The breakout action button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutActionButton implements Parcelable {

    public static final Creator<BreakoutActionButton> CREATOR = new Creator<BreakoutActionButton>() {
        @Override
        public BreakoutActionButton createFromParcel(Parcel in) {
            return new BreakoutActionButton(in);
        }

        @Override
        public BreakoutActionButton[] newArray(int size) {
            return new BreakoutActionButton[size];
        }
    };


    public BreakoutActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutActionButton() {
        this(true);
    }

    public BreakoutActionButton(boolean initialize) {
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
        return "BreakoutActionButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
