/*
 * The join-a-meeting screen: meeting, name and email fields, its buttons, banner and footer.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the combined join screen, with meeting, name and email fields, a next button, a sign-in
 * link, a banner and a footer, as a Parcelable value. Its eight fields are written in a fixed
 * order, and the Parcel constructor reads them back in that same order. Five different component
 * types are mixed here, so each read casts to the type written at that position. The default
 * constructor creates an empty instance of each type. Passing false leaves all eight null.
 */
public class OnboardingJoinMeetingEnterMeetingAndGuestInfo implements Parcelable {

    /**
     * The exact name CREATOR is what Android reflects on to unparcel this class.
     */
    public static final Creator<OnboardingJoinMeetingEnterMeetingAndGuestInfo> CREATOR = new Creator<OnboardingJoinMeetingEnterMeetingAndGuestInfo>() {
        @Override
        public OnboardingJoinMeetingEnterMeetingAndGuestInfo createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingEnterMeetingAndGuestInfo(in);
        }

        @Override
        public OnboardingJoinMeetingEnterMeetingAndGuestInfo[] newArray(int size) {
            return new OnboardingJoinMeetingEnterMeetingAndGuestInfo[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingBanner banner;
    public OnboardingTextItem meetingInfoInputText;
    public OnboardingTextItem name;
    public OnboardingTextItem email;
    public OnboardingTextItem next;
    /**
     * Unlike the text fields, signIn is an OnboardingTextLinkAction, and banner and footer have
     * their own types; the casts in the Parcel constructor must match these types.
     */
    public OnboardingTextLinkAction signIn;
    public OnboardingFooter footer;

    /**
     * A read out of step with writeToParcel makes a cast fail, because the value at that position
     * has another type; keep both lists aligned when adding a field.
     */
    public OnboardingJoinMeetingEnterMeetingAndGuestInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.banner = (OnboardingBanner) in.readValue(classLoader);
        this.meetingInfoInputText = (OnboardingTextItem) in.readValue(classLoader);
        this.name = (OnboardingTextItem) in.readValue(classLoader);
        this.email = (OnboardingTextItem) in.readValue(classLoader);
        this.next = (OnboardingTextItem) in.readValue(classLoader);
        this.signIn = (OnboardingTextLinkAction) in.readValue(classLoader);
        this.footer = (OnboardingFooter) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingEnterMeetingAndGuestInfo() {
        this(true);
    }

    /**
     * Every field gets its own fresh object, so no two instances share a component.
     */
    public OnboardingJoinMeetingEnterMeetingAndGuestInfo(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.banner = new OnboardingBanner();
            this.meetingInfoInputText = new OnboardingTextItem();
            this.name = new OnboardingTextItem();
            this.email = new OnboardingTextItem();
            this.next = new OnboardingTextItem();
            this.signIn = new OnboardingTextLinkAction();
            this.footer = new OnboardingFooter();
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
        OnboardingJoinMeetingEnterMeetingAndGuestInfo that = (OnboardingJoinMeetingEnterMeetingAndGuestInfo) object;
        // Equality needs all eight fields to be equal, and a null field only matches another null.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.banner, that.banner) &&
                Objects.equals(this.meetingInfoInputText, that.meetingInfoInputText) &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.email, that.email) &&
                Objects.equals(this.next, that.next) &&
                Objects.equals(this.signIn, that.signIn) &&
                Objects.equals(this.footer, that.footer);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Hashing covers the same eight fields as equals, in the same order, so equal instances
        // always give equal hashes.
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.banner));
        result = 31 * result + (Objects.hash(this.meetingInfoInputText));
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.email));
        result = 31 * result + (Objects.hash(this.next));
        result = 31 * result + (Objects.hash(this.signIn));
        result = 31 * result + (Objects.hash(this.footer));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingEnterMeetingAndGuestInfo{header=%s, banner=%s, meetingInfoInputText=%s, name=%s, email=%s, next=%s, signIn=%s, footer=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("banner", this.banner),
                LogHelper.debugStringValue("meetingInfoInputText", this.meetingInfoInputText),
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("email", this.email),
                LogHelper.debugStringValue("next", this.next),
                LogHelper.debugStringValue("signIn", this.signIn),
                LogHelper.debugStringValue("footer", this.footer)
        );
    }

    /**
     * This order is the format that the Parcel constructor reads; header comes first and footer
     * last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.banner);
        dest.writeValue(this.meetingInfoInputText);
        dest.writeValue(this.name);
        dest.writeValue(this.email);
        dest.writeValue(this.next);
        dest.writeValue(this.signIn);
        dest.writeValue(this.footer);
    }
}
