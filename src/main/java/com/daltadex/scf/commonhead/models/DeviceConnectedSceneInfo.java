/*
 * The device connected scene info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceConnectedSceneInfo implements Parcelable {

    public static final Creator<DeviceConnectedSceneInfo> CREATOR = new Creator<DeviceConnectedSceneInfo>() {
        @Override
        public DeviceConnectedSceneInfo createFromParcel(Parcel in) {
            return new DeviceConnectedSceneInfo(in);
        }

        @Override
        public DeviceConnectedSceneInfo[] newArray(int size) {
            return new DeviceConnectedSceneInfo[size];
        }
    };


    public DeviceConnectedSceneInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DeviceConnectedSceneInfo() {
        this(true);
    }

    public DeviceConnectedSceneInfo(boolean initialize) {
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
        return "DeviceConnectedSceneInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
