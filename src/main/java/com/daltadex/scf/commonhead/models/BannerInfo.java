/*
 * The banner info model of the core, moved through a Parcel field by field: its title.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfo implements Parcelable {

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };


    public Label titleLabel = new Label();

    public BannerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.titleLabel = (Label) in.readValue(classLoader);
    }

    public BannerInfo() {
        this(true);
    }

    public BannerInfo(boolean initialize) {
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
        return "BannerInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.titleLabel);
    }
}
