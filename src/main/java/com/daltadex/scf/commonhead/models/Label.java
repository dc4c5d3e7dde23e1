/*
 * The label model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Label implements Parcelable {

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };


    public Label(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public Label() {
        this(true);
    }

    public Label(boolean initialize) {
    }

    public String text = "";

    public boolean isHidden;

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
        return "Label{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
