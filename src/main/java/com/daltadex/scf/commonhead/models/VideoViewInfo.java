/*
 * Carries two integer view widths through an Android Parcel, writing mediaViewWidth then
 * streamViewWidth and reading them back in that order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class VideoViewInfo implements Parcelable {
    public int mediaViewWidth = 0;
    public int streamViewWidth = 0;

    @Override
    public String toString() {
        return String.format("VideoViewInfo{mediaViewWidth=%s}", LogHelper.debugStringValue("mediaViewWidth", mediaViewWidth));
    }

    /**
     * Has no body, so both widths stay 0 whether initAll is true or false; the no-argument
     * constructor also ends up here.
     */
    public VideoViewInfo(boolean initAll) {
    }

    public VideoViewInfo() {
        this(true);
    }

    public VideoViewInfo(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        // Each cast unboxes an Integer, so the parcel must hold non-null Integers in this order,
        // or the read fails with NullPointerException or ClassCastException.
        mediaViewWidth = (int)in.readValue(classLoader);
        streamViewWidth = (int)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<VideoViewInfo> CREATOR = new Parcelable.Creator<VideoViewInfo>() {
        @Override
        public VideoViewInfo createFromParcel(Parcel source) {
            return new VideoViewInfo(source);
        }

        @Override
        public VideoViewInfo[] newArray(int size) {
            return new VideoViewInfo[size];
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

        VideoViewInfo that = (VideoViewInfo) o;
        return Objects.equals(mediaViewWidth, that.mediaViewWidth) &&
                Objects.equals(streamViewWidth, that.streamViewWidth);
    }

    @Override
    public int hashCode() {
        // For widths 0 and 0 each term is 31, giving (217 + 31) * 31 + 31 = 7719; for widths 1 and
        // 2 it is 249 * 31 + 33 = 7752.
        return (217 + Objects.hash(mediaViewWidth)) * 31 + Objects.hash(streamViewWidth);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mediaViewWidth);
        dest.writeValue(streamViewWidth);
    }
}
