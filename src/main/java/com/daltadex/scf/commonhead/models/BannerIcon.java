/*
 * The banner icon model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerIcon implements Parcelable {

    public static final Creator<BannerIcon> CREATOR = new Creator<BannerIcon>() {
        @Override
        public BannerIcon createFromParcel(Parcel in) {
            return new BannerIcon(in);
        }

        @Override
        public BannerIcon[] newArray(int size) {
            return new BannerIcon[size];
        }
    };


    public BannerIcon(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BannerIcon() {
        this(true);
    }

    public BannerIcon(boolean initialize) {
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
        return "BannerIcon{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
