/*
 * The meeting a guest asked to join, and the id of the call that joined it (once joined).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;
import java.util.UUID;

/**
 * Holds the meeting text a guest entered and the id of the call, as a Parcelable value with value
 * equality. Both fields are written and read in the order meetingInput, then callId, and the
 * Parcel constructor relies on that order. The no-argument constructor sets meetingInput to an
 * empty string and leaves callId null.
 */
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
    /**
     * Null until it is set; writeValue carries a UUID as a Serializable.
     */
    public UUID callId;

    public OnboardingJoinMeetingData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // A null that was written comes back as null and replaces the empty-string default.
        this.meetingInput = (String) in.readValue(classLoader);
        this.callId = (UUID) in.readValue(classLoader);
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
        return Objects.equals(this.meetingInput, that.meetingInput) && Objects.equals(this.callId, that.callId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // With meetingInput empty and callId null, Objects.hash gives 31 * (31 + 0) + 0 = 961, so
        // the result is 31 * 7 + 961 = 1178.
        result = 31 * result + (Objects.hash(this.meetingInput, this.callId));
        return result;
    }

    @Override
    public String toString() {
        // Only meetingInput goes into the text; callId is left out.
        return String.format(
                "OnboardingJoinMeetingData{meetingInput=%s}",
                LogHelper.debugStringValue("meetingInput", this.meetingInput)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.meetingInput);
        dest.writeValue(this.callId);
    }
}
