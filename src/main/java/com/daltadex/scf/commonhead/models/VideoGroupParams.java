/*
 * Holds a video stream type, a VideoSize, a count and a minimum scrolling size, and copies them
 * through an Android Parcel. The read order in the parcel constructor mirrors writeToParcel field
 * for field. equals compares the nested size with that class's own equals, so its definition of
 * equality decides here too.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class VideoGroupParams implements Parcelable {
    public VideoStreamType type;
    public VideoSize size;
    public int num = 0;
    public int minScrollingSize = 0;

    @Override
    public String toString() {
        return String.format("VideoGroupParams{type=%s}", LogHelper.debugStringValue("type", type));
    }

    /**
     * When initAll is true, size becomes a new default VideoSize and type the first
     * VideoStreamType constant; when false, both stay null. num and minScrollingSize are 0 either
     * way.
     */
    public VideoGroupParams(boolean initAll) {
        if (initAll) {
            type = VideoStreamType.values()[0];
            size = new VideoSize();
        }
    }

    public VideoGroupParams() {
        this(true);
    }

    public VideoGroupParams(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        type = (VideoStreamType)in.readValue(classLoader);
        // The class loader passed to readValue is what lets Parcel resolve the nested value's
        // class when it is rebuilt.
        size = (VideoSize)in.readValue(classLoader);
        num = (int)in.readValue(classLoader);
        minScrollingSize = (int)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<VideoGroupParams> CREATOR = new Parcelable.Creator<VideoGroupParams>() {
        @Override
        public VideoGroupParams createFromParcel(Parcel source) {
            return new VideoGroupParams(source);
        }

        @Override
        public VideoGroupParams[] newArray(int size) {
            return new VideoGroupParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        VideoGroupParams that = (VideoGroupParams) o;
        return Objects.equals(type, that.type) &&
                Objects.equals(size, that.size) &&
                Objects.equals(num, that.num) &&
                Objects.equals(minScrollingSize, that.minScrollingSize);
    }

    @Override
    public int hashCode() {
        // With null type and size and both counts 0, every Objects.hash term is 31, so the result
        // is ((248*31+31)*31+31)*31+31 = 7418951.
        return (((217 + Objects.hash(type)) * 31 + Objects.hash(size)) * 31 + Objects.hash(num)) * 31
                + Objects.hash(minScrollingSize);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(size);
        dest.writeValue(num);
        dest.writeValue(minScrollingSize);
    }
}
