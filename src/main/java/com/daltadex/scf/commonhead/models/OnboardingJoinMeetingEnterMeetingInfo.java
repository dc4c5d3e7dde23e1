/*
 * The enter-meeting-info screen of joining as a guest.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingJoinMeetingEnterMeetingInfo implements Parcelable {

    public static final Creator<OnboardingJoinMeetingEnterMeetingInfo> CREATOR = new Creator<OnboardingJoinMeetingEnterMeetingInfo>() {
        @Override
        public OnboardingJoinMeetingEnterMeetingInfo createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingEnterMeetingInfo(in);
        }

        @Override
        public OnboardingJoinMeetingEnterMeetingInfo[] newArray(int size) {
            return new OnboardingJoinMeetingEnterMeetingInfo[size];
        }
    };


    public OnboardingJoinMeetingEnterMeetingInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public OnboardingJoinMeetingEnterMeetingInfo() {
        this(true);
    }

    public OnboardingJoinMeetingEnterMeetingInfo(boolean initialize) {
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
        return "OnboardingJoinMeetingEnterMeetingInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
