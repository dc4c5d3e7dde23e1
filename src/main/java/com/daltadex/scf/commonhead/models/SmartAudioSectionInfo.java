/*
 * The smart audio section info model of the core, moved through a Parcel field by field: its choices, in order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an ordered list of items that goes through the parcel as one value. writeValue writes the
 * list and each SmartAudioItemInfo in it, and readValue rebuilds a fresh list, using this class's
 * loader to find the item class.
 */
public class SmartAudioSectionInfo implements Parcelable {

    public static final Creator<SmartAudioSectionInfo> CREATOR = new Creator<SmartAudioSectionInfo>() {
        @Override
        public SmartAudioSectionInfo createFromParcel(Parcel in) {
            return new SmartAudioSectionInfo(in);
        }

        @Override
        public SmartAudioSectionInfo[] newArray(int size) {
            return new SmartAudioSectionInfo[size];
        }
    };


    /**
     * Starts empty. The Parcel constructor replaces it, and it becomes null if a null list was
     * written.
     */
    public java.util.List<SmartAudioItemInfo> items = new java.util.ArrayList<>();

    public SmartAudioSectionInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Unchecked cast: readValue returns an untyped list, so an element of another type would
        // only fail when it is later used as a SmartAudioItemInfo.
        this.items = (java.util.List<SmartAudioItemInfo>) in.readValue(classLoader);
    }

    public SmartAudioSectionInfo() {
        this(true);
    }

    public SmartAudioSectionInfo(boolean initialize) {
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
        SmartAudioSectionInfo other = (SmartAudioSectionInfo) object;
        // Null-safe: two null lists are equal. Otherwise List.equals compares the sizes, then each
        // item pairwise in order with SmartAudioItemInfo.equals.
        return this.items == null ? other.items == null : this.items.equals(other.items);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SmartAudioSectionInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.items);
    }
}
