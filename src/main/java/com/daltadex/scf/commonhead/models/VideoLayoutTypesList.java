/*
 * Wraps a single list of layout types so it can travel through an Android Parcel as one object;
 * equality, hashing and toString all defer to that list.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoLayoutTypesList implements Parcelable {
    public List<VideoLayoutType> layouts;

    @Override
    public String toString() {
        return String.format("VideoLayoutTypesList{layouts=%s}", LogHelper.debugStringValue("layouts", layouts));
    }

    /**
     * Passing false leaves layouts null. equals and hashCode accept null through Objects, but any
     * caller that iterates the list must check for it.
     */
    public VideoLayoutTypesList(boolean initAll) {
        if (initAll) {
            layouts = new ArrayList<>(0);
        }
    }

    public VideoLayoutTypesList() {
        this(true);
    }

    public VideoLayoutTypesList(Parcel in) {
        // Reads the one value writeToParcel emits; the unchecked cast relies on the sender having
        // written a list of VideoLayoutType.
        layouts = (List<VideoLayoutType>) in.readValue(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<VideoLayoutTypesList> CREATOR = new Parcelable.Creator<VideoLayoutTypesList>() {
        @Override
        public VideoLayoutTypesList createFromParcel(Parcel source) {
            return new VideoLayoutTypesList(source);
        }

        @Override
        public VideoLayoutTypesList[] newArray(int size) {
            return new VideoLayoutTypesList[size];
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

        VideoLayoutTypesList that = (VideoLayoutTypesList) o;
        return Objects.equals(layouts, that.layouts);
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1, so Objects.hash gives 32 and the total is 249; a null list
        // gives 217 + 31 = 248.
        return 217 + Objects.hash(layouts);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(layouts);
    }
}
