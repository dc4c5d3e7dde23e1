/*
 * The voicemail call dropdown menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields: any two instances are equal, hash to 7 and print the same fixed string.
 */
public class VoicemailCallDropdownMenu implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel, and
     * newArray sizes typed arrays.
     */
    public static final Creator<VoicemailCallDropdownMenu> CREATOR = new Creator<VoicemailCallDropdownMenu>() {
        @Override
        public VoicemailCallDropdownMenu createFromParcel(Parcel in) {
            return new VoicemailCallDropdownMenu(in);
        }

        @Override
        public VoicemailCallDropdownMenu[] newArray(int size) {
            return new VoicemailCallDropdownMenu[size];
        }
    };


    public VoicemailCallDropdownMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public VoicemailCallDropdownMenu() {
        this(true);
    }

    public VoicemailCallDropdownMenu(boolean initialize) {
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
        // Because the exact classes are compared, null or a subclass instance is never equal,
        // while every plain instance is equal to every other.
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
        return "VoicemailCallDropdownMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
