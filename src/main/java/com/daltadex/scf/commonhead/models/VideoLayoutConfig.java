/*
 * Pairs a client type with the list of layouts it supports and passes both through an Android
 * Parcel, client type first and list second in both directions. List equality goes element by
 * element in order, so the same layouts in a different order make two configs unequal. toString
 * reports only clientType.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoLayoutConfig implements Parcelable {
    public VideoLayoutClientType clientType;
    public List<VideoLayoutType> supportedLayouts;

    @Override
    public String toString() {
        return String.format("VideoLayoutConfig{clientType=%s}", LogHelper.debugStringValue("clientType", clientType));
    }

    /**
     * With true, supportedLayouts starts as an empty list rather than null, so code can add to it
     * at once; with false, both fields are null.
     */
    public VideoLayoutConfig(boolean initAll) {
        if (initAll) {
            clientType = VideoLayoutClientType.values()[0];
            supportedLayouts = new ArrayList<>(0);
        }
    }

    public VideoLayoutConfig() {
        this(true);
    }

    public VideoLayoutConfig(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        clientType = (VideoLayoutClientType)in.readValue(classLoader);
        // The list returned by the parcel is a new object, so changes to it do not reach the
        // sender's list.
        supportedLayouts = (List<VideoLayoutType>) in.readValue(classLoader);
    }

    public static final Parcelable.Creator<VideoLayoutConfig> CREATOR = new Parcelable.Creator<VideoLayoutConfig>() {
        @Override
        public VideoLayoutConfig createFromParcel(Parcel source) {
            return new VideoLayoutConfig(source);
        }

        @Override
        public VideoLayoutConfig[] newArray(int size) {
            return new VideoLayoutConfig[size];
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

        VideoLayoutConfig that = (VideoLayoutConfig) o;
        return Objects.equals(clientType, that.clientType) &&
                Objects.equals(supportedLayouts, that.supportedLayouts);
    }

    @Override
    public int hashCode() {
        // For a null clientType and an empty list the terms are 31 and 31 + 1, giving 248*31 + 32
        // = 7720.
        return (217 + Objects.hash(clientType)) * 31 + Objects.hash(supportedLayouts);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(clientType);
        dest.writeValue(supportedLayouts);
    }
}
