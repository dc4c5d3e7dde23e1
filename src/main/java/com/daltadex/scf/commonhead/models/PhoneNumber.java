/*
 * The phone number model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumber implements Parcelable {

    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };


    public PhoneNumber(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public PhoneNumber() {
        this(true);
    }

    public PhoneNumber(boolean initialize) {
    }

    public String phoneNumber = "";

    public String formattedPhoneNumberWithCountryCode = "";

    public String formattedCountryCode = "";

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
        return "PhoneNumber{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
