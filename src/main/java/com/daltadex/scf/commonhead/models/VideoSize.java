/*
 * The video size model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no fields, so any two VideoSize instances compare equal and share one hash.
 */
public class VideoSize implements Parcelable {

    public static final Creator<VideoSize> CREATOR = new Creator<VideoSize>() {
        @Override
        public VideoSize createFromParcel(Parcel in) {
            return new VideoSize(in);
        }

        @Override
        public VideoSize[] newArray(int size) {
            return new VideoSize[size];
        }
    };


    public VideoSize(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public VideoSize() {
        this(true);
    }

    public VideoSize(boolean initialize) {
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
        // Comparing with getClass() rather than instanceof keeps a subclass instance from
        // equalling a VideoSize, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals, which treats all instances alike.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "VideoSize{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
