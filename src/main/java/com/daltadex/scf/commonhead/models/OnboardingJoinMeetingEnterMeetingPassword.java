/*
 * The enter-meeting-password screen of joining as a guest: title, password field and next button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the meeting-password screen as a Parcelable value with content equality. Its three fields,
 * title, meetingPassword and next, are written and read in that order, and the Parcel constructor
 * depends on it. The default constructor gives three empty text items. Passing false leaves them
 * null.
 */
public class OnboardingJoinMeetingEnterMeetingPassword implements Parcelable {

    /**
     * Android looks up CREATOR by name to unparcel this class.
     */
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

    /**
     * Here the title is a plain OnboardingTextItem, not an OnboardingHeader, so casts and callers
     * use that type.
     */
    public OnboardingTextItem title;
    public OnboardingTextItem meetingPassword;
    public OnboardingTextItem next;

    /**
     * Each cast must match the type written at the same position by writeToParcel.
     */
    public OnboardingJoinMeetingEnterMeetingPassword(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (OnboardingTextItem) in.readValue(classLoader);
        this.meetingPassword = (OnboardingTextItem) in.readValue(classLoader);
        this.next = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingEnterMeetingPassword() {
        this(true);
    }

    /**
     * All three fields have the same type, so the true branch creates three separate empty items.
     */
    public OnboardingJoinMeetingEnterMeetingPassword(boolean initialize) {
        if (initialize) {
            this.title = new OnboardingTextItem();
            this.meetingPassword = new OnboardingTextItem();
            this.next = new OnboardingTextItem();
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
        OnboardingJoinMeetingEnterMeetingPassword that = (OnboardingJoinMeetingEnterMeetingPassword) object;
        // All three fields must be equal, and a null field only matches another null.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.meetingPassword, that.meetingPassword) &&
                Objects.equals(this.next, that.next);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Multiplying by 31 at each step makes the result depend on which field holds which value.
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.meetingPassword));
        result = 31 * result + (Objects.hash(this.next));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingEnterMeetingPassword{title=%s, meetingPassword=%s, next=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("meetingPassword", this.meetingPassword),
                LogHelper.debugStringValue("next", this.next)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.meetingPassword);
        dest.writeValue(this.next);
    }
}
