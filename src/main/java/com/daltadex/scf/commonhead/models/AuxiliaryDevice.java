/*
 * The auxiliary device model of the core, moved through a Parcel field by field: a device the
 * user's call can run on (a room or desk device), its name and the kind of image that shows it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs a device name with the kind of image that shows it, and sends both across a Parcel in that
 * order. equals, hashCode and toString all use the same two fields.
 */
public class AuxiliaryDevice implements Parcelable {

    public static final Creator<AuxiliaryDevice> CREATOR = new Creator<AuxiliaryDevice>() {
        @Override
        public AuxiliaryDevice createFromParcel(Parcel in) {
            return new AuxiliaryDevice(in);
        }

        @Override
        public AuxiliaryDevice[] newArray(int size) {
            return new AuxiliaryDevice[size];
        }
    };


    /**
     * These fields have no initializers, so both stay null after the no-argument constructor until
     * they are set or read from a Parcel.
     */
    public String deviceName;
    public DeviceImageType deviceImageType;

    public AuxiliaryDevice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.deviceName = (String) in.readValue(classLoader);
        // Must read in the order that writeToParcel writes: name first, then image type.
        this.deviceImageType = (DeviceImageType) in.readValue(classLoader);
    }

    public AuxiliaryDevice() {
        this(true);
    }

    public AuxiliaryDevice(boolean initialize) {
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
        AuxiliaryDevice other = (AuxiliaryDevice) object;
        // Objects.equals lets two null names match; the image type is an enum, so == is enough.
        return java.util.Objects.equals(deviceName, other.deviceName) && deviceImageType == other.deviceImageType;
    }

    @Override
    public int hashCode() {
        // With both fields null, the hash is 31 * (31 * 1 + 0) + 0 = 961.
        return java.util.Objects.hash(deviceName, deviceImageType);
    }

    @Override
    public String toString() {
        return "AuxiliaryDevice{deviceName=" + deviceName + ", deviceImageType=" + deviceImageType + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.deviceName);
        dest.writeValue(this.deviceImageType);
    }
}
