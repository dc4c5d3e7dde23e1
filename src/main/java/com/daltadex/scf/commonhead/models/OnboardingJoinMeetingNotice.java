/*
 * A notice step of joining as a guest (sign-in required, registration required, a webcast, the join
 * pending): title, text, its action and the page that the action opens, if any.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds a notice step as a Parcelable value: a header, a message, an action label and a url
 * string. The four fields are written and read in one fixed order, and the Parcel constructor
 * depends on writeToParcel keeping it. The default constructor creates empty components and an
 * empty url. Passing false leaves the components null and keeps only the field initializer's empty
 * url.
 */
public class OnboardingJoinMeetingNotice implements Parcelable {

    /**
     * Android needs this field under the name CREATOR to rebuild notices from a Parcel.
     */
    public static final Creator<OnboardingJoinMeetingNotice> CREATOR = new Creator<OnboardingJoinMeetingNotice>() {
        @Override
        public OnboardingJoinMeetingNotice createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingNotice(in);
        }

        @Override
        public OnboardingJoinMeetingNotice[] newArray(int size) {
            return new OnboardingJoinMeetingNotice[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem message;
    public OnboardingTextItem action;
    /**
     * Starts as an empty string on both construction paths, because the field initializer runs
     * before either constructor body.
     */
    public String url = "";

    public OnboardingJoinMeetingNotice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.message = (OnboardingTextItem) in.readValue(classLoader);
        this.action = (OnboardingTextItem) in.readValue(classLoader);
        // A null url that was written comes back as null and replaces the empty default, so
        // readers of an unparceled notice should allow for null.
        this.url = (String) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingNotice() {
        this(true);
    }

    public OnboardingJoinMeetingNotice(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.message = new OnboardingTextItem();
            this.action = new OnboardingTextItem();
            // This repeats the field initializer, so initialize true and false both leave url
            // empty.
            this.url = "";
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
        OnboardingJoinMeetingNotice that = (OnboardingJoinMeetingNotice) object;
        // url is compared by content with String.equals, so two notices with the same address text
        // are equal.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.message, that.message) &&
                Objects.equals(this.action, that.action) &&
                Objects.equals(this.url, that.url);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.message));
        result = 31 * result + (Objects.hash(this.action));
        // An empty url hashes to 0, so it adds 31 + 0 = 31 at this step.
        result = 31 * result + (Objects.hash(this.url));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingNotice{header=%s, message=%s, action=%s, url=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("message", this.message),
                LogHelper.debugStringValue("action", this.action),
                LogHelper.debugStringValue("url", this.url)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.message);
        dest.writeValue(this.action);
        dest.writeValue(this.url);
    }
}
