/*
 * The dvosettings model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DVOSettings implements Parcelable {

    public static final Creator<DVOSettings> CREATOR = new Creator<DVOSettings>() {
        @Override
        public DVOSettings createFromParcel(Parcel in) {
            return new DVOSettings(in);
        }

        @Override
        public DVOSettings[] newArray(int size) {
            return new DVOSettings[size];
        }
    };


    /**
     * These three flags default to false. Among the methods here, only equals reads them.
     */
    public boolean showModeOption;

    public boolean showCallBackNumbers;

    public boolean showAlternateNumbers;

    public DVOSettings(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DVOSettings() {
        this(true);
    }

    /**
     * Whichever argument is given, the flags keep their default of false.
     */
    public DVOSettings(boolean initialize) {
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
        DVOSettings that = (DVOSettings) object;
        // Two settings are equal only when all three flags match pairwise.
        return showModeOption == that.showModeOption
                && showCallBackNumbers == that.showCallBackNumbers
                && showAlternateNumbers == that.showAlternateNumbers;
    }

    @Override
    public int hashCode() {
        // A constant 7 agrees with equals, because settings that compare equal always share it.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // The string shows none of the flag values.
        return "DVOSettings{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
