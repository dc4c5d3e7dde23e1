/*
 * The share hwacceleration option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no state, so every instance equals every other of this exact class and parcels to zero
 * bytes.
 */
public class ShareHWAccelerationOption implements Parcelable {

    public static final Creator<ShareHWAccelerationOption> CREATOR = new Creator<ShareHWAccelerationOption>() {
        @Override
        public ShareHWAccelerationOption createFromParcel(Parcel in) {
            // Rebuilds through the Parcel constructor, which reads no data.
            return new ShareHWAccelerationOption(in);
        }

        @Override
        public ShareHWAccelerationOption[] newArray(int size) {
            // Each slot of the returned array starts null.
            return new ShareHWAccelerationOption[size];
        }
    };


    public ShareHWAccelerationOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareHWAccelerationOption() {
        // The flag constructor gets true but has nothing to set.
        this(true);
    }

    public ShareHWAccelerationOption(boolean initialize) {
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
        // Comparing getClass keeps subclass instances from matching.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fixed 7 agrees with equals, since all equal objects must hash alike.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareHWAccelerationOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
