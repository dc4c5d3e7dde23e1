/*
 * The device volume control bar model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceVolumeControlBar implements Parcelable {

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<DeviceVolumeControlBar> CREATOR = new Creator<DeviceVolumeControlBar>() {
        @Override
        public DeviceVolumeControlBar createFromParcel(Parcel in) {
            return new DeviceVolumeControlBar(in);
        }

        @Override
        public DeviceVolumeControlBar[] newArray(int size) {
            return new DeviceVolumeControlBar[size];
        }
    };


    /** The device's volume, 0 to 100. */
    public int deviceVolumeLevel = 0;

    public DeviceVolumeControlBar(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DeviceVolumeControlBar() {
        this(true);
    }

    /**
     * The level stays at its initializer of 0 whichever argument is given.
     */
    public DeviceVolumeControlBar(boolean initialize) {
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
        // Two bars are equal when their volume levels match.
        return deviceVolumeLevel == ((DeviceVolumeControlBar) object).deviceVolumeLevel;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For example, level 50 gives 31 * 7 + 50 = 267, and level 0 gives 217.
        result = 31 * result + deviceVolumeLevel;
        return result;
    }

    @Override
    public String toString() {
        // The level is not included in the string.
        return "DeviceVolumeControlBar{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
