/*
 * The onboarding navigation icon type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data. Every instance equals every other, hashes to 7 and writes nothing to a Parcel,
 * so reading one back consumes no bytes.
 */
public class OnboardingNavigationIconType implements Parcelable {

    public static final Creator<OnboardingNavigationIconType> CREATOR = new Creator<OnboardingNavigationIconType>() {
        @Override
        public OnboardingNavigationIconType createFromParcel(Parcel in) {
            return new OnboardingNavigationIconType(in);
        }

        @Override
        public OnboardingNavigationIconType[] newArray(int size) {
            return new OnboardingNavigationIconType[size];
        }
    };


    /**
     * Nothing is read here, matching writeToParcel, which writes nothing. Adding a field means
     * adding its read and its write at the same position.
     */
    public OnboardingNavigationIconType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public OnboardingNavigationIconType() {
        this(true);
    }

    public OnboardingNavigationIconType(boolean initialize) {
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
        // With no fields to compare, any two instances of exactly this class are equal, which
        // agrees with the constant hashCode.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "OnboardingNavigationIconType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
