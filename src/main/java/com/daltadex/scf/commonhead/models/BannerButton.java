/*
 * The banner button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerButton implements Parcelable {

    public static final Creator<BannerButton> CREATOR = new Creator<BannerButton>() {
        @Override
        public BannerButton createFromParcel(Parcel in) {
            return new BannerButton(in);
        }

        @Override
        public BannerButton[] newArray(int size) {
            return new BannerButton[size];
        }
    };


    public BannerButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BannerButton() {
        this(true);
    }

    public BannerButton(boolean initialize) {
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
        return "BannerButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
