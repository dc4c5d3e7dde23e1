/*
 * The disclaimer a meeting shows a guest before joining: title, text and the two answers.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the four parts of the disclaimer screen as a Parcelable value, so it can be passed between
 * Android components and compared by content. writeToParcel and the Parcel constructor walk
 * header, message, accept and decline in the same order, and each depends on the other keeping it.
 * The no-argument constructor gives four empty objects. Passing false leaves all four null.
 */
public class OnboardingJoinMeetingDisclaimer implements Parcelable {

    /**
     * Required by Parcelable under this exact name; createFromParcel hands the Parcel to the
     * reading constructor.
     */
    public static final Creator<OnboardingJoinMeetingDisclaimer> CREATOR = new Creator<OnboardingJoinMeetingDisclaimer>() {
        @Override
        public OnboardingJoinMeetingDisclaimer createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingDisclaimer(in);
        }

        @Override
        public OnboardingJoinMeetingDisclaimer[] newArray(int size) {
            return new OnboardingJoinMeetingDisclaimer[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem message;
    public OnboardingTextItem accept;
    public OnboardingTextItem decline;

    /**
     * Reads must follow the write order exactly; if two lines were swapped, a value would be read
     * into the wrong field.
     */
    public OnboardingJoinMeetingDisclaimer(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.message = (OnboardingTextItem) in.readValue(classLoader);
        this.accept = (OnboardingTextItem) in.readValue(classLoader);
        this.decline = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingDisclaimer() {
        this(true);
    }

    /**
     * With initialize false every field stays null, so code that reads such an instance must
     * handle null until the fields are set.
     */
    public OnboardingJoinMeetingDisclaimer(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.message = new OnboardingTextItem();
            this.accept = new OnboardingTextItem();
            this.decline = new OnboardingTextItem();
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
        // Using getClass rather than instanceof means an instance of a subclass never equals this
        // class, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnboardingJoinMeetingDisclaimer that = (OnboardingJoinMeetingDisclaimer) object;
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.message, that.message) &&
                Objects.equals(this.accept, that.accept) &&
                Objects.equals(this.decline, that.decline);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash with a single value returns 31 plus that value's hash, or 31 when the field
        // is null, so null fields still change the result.
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.message));
        result = 31 * result + (Objects.hash(this.accept));
        result = 31 * result + (Objects.hash(this.decline));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingDisclaimer{header=%s, message=%s, accept=%s, decline=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("message", this.message),
                LogHelper.debugStringValue("accept", this.accept),
                LogHelper.debugStringValue("decline", this.decline)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.message);
        dest.writeValue(this.accept);
        dest.writeValue(this.decline);
    }
}
