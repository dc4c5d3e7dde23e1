/*
 * The enter-guest-info screen of joining as a guest, and the form that edits it: title, name and
 * email fields and the button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the guest-info screen as a Parcelable value, with content equality and a log string. Its
 * four fields, header, name, email and next, are written and read in one fixed order, and the
 * Parcel constructor depends on writeToParcel keeping that order. The default constructor creates
 * an empty object for each field. The false constructor leaves all four null.
 */
public class OnboardingJoinMeetingEnterGuestInfo implements Parcelable {

    /**
     * Android rebuilds instances through this field, which must be named CREATOR.
     */
    public static final Creator<OnboardingJoinMeetingEnterGuestInfo> CREATOR = new Creator<OnboardingJoinMeetingEnterGuestInfo>() {
        @Override
        public OnboardingJoinMeetingEnterGuestInfo createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingEnterGuestInfo(in);
        }

        @Override
        public OnboardingJoinMeetingEnterGuestInfo[] newArray(int size) {
            return new OnboardingJoinMeetingEnterGuestInfo[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem name;
    public OnboardingTextItem email;
    public OnboardingTextItem next;

    /**
     * The class loader is passed so readValue can find the nested Parcelable classes; the reads
     * mirror the writes one for one.
     */
    public OnboardingJoinMeetingEnterGuestInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.name = (OnboardingTextItem) in.readValue(classLoader);
        this.email = (OnboardingTextItem) in.readValue(classLoader);
        this.next = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingEnterGuestInfo() {
        this(true);
    }

    /**
     * The true branch gives callers non-null fields to fill in; the false branch skips that work
     * and leaves nulls.
     */
    public OnboardingJoinMeetingEnterGuestInfo(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.name = new OnboardingTextItem();
            this.email = new OnboardingTextItem();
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
        OnboardingJoinMeetingEnterGuestInfo that = (OnboardingJoinMeetingEnterGuestInfo) object;
        // Objects.equals treats two null fields as equal, so instances built with initialize false
        // compare without a NullPointerException.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.email, that.email) &&
                Objects.equals(this.next, that.next);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies the running value by 31 before adding the next field's hash, so the
        // same values in different fields give different results.
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.email));
        result = 31 * result + (Objects.hash(this.next));
        return result;
    }

    @Override
    public String toString() {
        // Each field goes through LogHelper.debugStringValue under its own name before formatting.
        return String.format(
                "OnboardingJoinMeetingEnterGuestInfo{header=%s, name=%s, email=%s, next=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("email", this.email),
                LogHelper.debugStringValue("next", this.next)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.name);
        dest.writeValue(this.email);
        dest.writeValue(this.next);
    }
}
