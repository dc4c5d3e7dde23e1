/*
 * Bundles a boosting mode with brightness, contrast and saturation integers and moves them through
 * an Android Parcel. writeToParcel boxes each int into writeValue, and the parcel constructor
 * unboxes them in the same order after reading the mode. All four fields take part in equals and
 * hashCode, and toString shows the mode alone.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class VideoBoostingValue implements Parcelable {
    public VideoBoostingMode mode;
    public int brightness = 0;
    public int contrast = 0;
    public int saturation = 0;

    @Override
    public String toString() {
        return String.format("VideoBoostingValue{mode=%s}", LogHelper.debugStringValue("mode", mode));
    }

    /**
     * The three integers are 0 in every case; only mode depends on the flag and stays null when it
     * is false.
     */
    public VideoBoostingValue(boolean initAll) {
        if (initAll) {
            mode = VideoBoostingMode.values()[0];
        }
    }

    public VideoBoostingValue() {
        this(true);
    }

    public VideoBoostingValue(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        mode = (VideoBoostingMode)in.readValue(classLoader);
        // Each cast unboxes an Integer, so this position must hold a non-null Integer; the order
        // brightness, contrast, saturation mirrors writeToParcel.
        brightness = (int)in.readValue(classLoader);
        contrast = (int)in.readValue(classLoader);
        saturation = (int)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<VideoBoostingValue> CREATOR = new Parcelable.Creator<VideoBoostingValue>() {
        @Override
        public VideoBoostingValue createFromParcel(Parcel source) {
            return new VideoBoostingValue(source);
        }

        @Override
        public VideoBoostingValue[] newArray(int size) {
            return new VideoBoostingValue[size];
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

        VideoBoostingValue that = (VideoBoostingValue) o;
        // Objects.equals boxes each int and Integer.equals compares values, so the result matches
        // a plain == check on the numbers.
        return Objects.equals(mode, that.mode) &&
                Objects.equals(brightness, that.brightness) &&
                Objects.equals(contrast, that.contrast) &&
                Objects.equals(saturation, that.saturation);
    }

    @Override
    public int hashCode() {
        return (((217 + Objects.hash(mode)) * 31 + Objects.hash(brightness)) * 31 + Objects.hash(contrast)) * 31
                + Objects.hash(saturation);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mode);
        dest.writeValue(brightness);
        dest.writeValue(contrast);
        dest.writeValue(saturation);
    }
}
