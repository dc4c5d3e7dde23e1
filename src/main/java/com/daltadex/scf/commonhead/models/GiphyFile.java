/*
 * The giphy file model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GiphyFile implements Parcelable {

    public static final Creator<GiphyFile> CREATOR = new Creator<GiphyFile>() {
        @Override
        public GiphyFile createFromParcel(Parcel in) {
            return new GiphyFile(in);
        }

        @Override
        public GiphyFile[] newArray(int size) {
            return new GiphyFile[size];
        }
    };


    public GiphyFile(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public GiphyFile() {
        this(true);
    }

    public GiphyFile(boolean initialize) {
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
        return "GiphyFile{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
