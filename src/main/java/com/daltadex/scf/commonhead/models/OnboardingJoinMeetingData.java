/*
 * The meeting a guest asked to join.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingJoinMeetingData implements Parcelable {

    public static final Creator<OnboardingJoinMeetingData> CREATOR = new Creator<OnboardingJoinMeetingData>() {
        @Override
        public OnboardingJoinMeetingData createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingData(in);
        }

        @Override
        public OnboardingJoinMeetingData[] newArray(int size) {
            return new OnboardingJoinMeetingData[size];
        }
    };

    public String meetingInput = "";

    public OnboardingJoinMeetingData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingInput = (String) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingData() {
        this(true);
    }

    public OnboardingJoinMeetingData(boolean initialize) {
        if (initialize) {
            this.meetingInput = "";
        }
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
        OnboardingJoinMeetingData that = (OnboardingJoinMeetingData) object;
        return Objects.equals(this.meetingInput, that.meetingInput);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.meetingInput));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingData{meetingInput=%s}",
                LogHelper.debugStringValue("meetingInput", this.meetingInput)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.meetingInput);
    }
}
