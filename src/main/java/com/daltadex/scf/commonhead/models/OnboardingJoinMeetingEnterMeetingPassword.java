/*
 * The enter-meeting-password screen of joining as a guest.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingJoinMeetingEnterMeetingPassword implements Parcelable {

    public static final Creator<OnboardingJoinMeetingEnterMeetingPassword> CREATOR = new Creator<OnboardingJoinMeetingEnterMeetingPassword>() {
        @Override
        public OnboardingJoinMeetingEnterMeetingPassword createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingEnterMeetingPassword(in);
        }

        @Override
        public OnboardingJoinMeetingEnterMeetingPassword[] newArray(int size) {
            return new OnboardingJoinMeetingEnterMeetingPassword[size];
        }
    };


    public OnboardingJoinMeetingEnterMeetingPassword(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public OnboardingJoinMeetingEnterMeetingPassword() {
        this(true);
    }

    public OnboardingJoinMeetingEnterMeetingPassword(boolean initialize) {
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
        return "OnboardingJoinMeetingEnterMeetingPassword{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
