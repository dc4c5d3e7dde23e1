/*
 * Why the last onboarding step failed, and the message the user sees.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A failure reason and the message shown to the user, carried across a Parcel as reason first,
 * message second.
 */
public class OnboardingErrorInfo implements Parcelable {

    public static final Creator<OnboardingErrorInfo> CREATOR = new Creator<OnboardingErrorInfo>() {
        @Override
        public OnboardingErrorInfo createFromParcel(Parcel in) {
            return new OnboardingErrorInfo(in);
        }

        @Override
        public OnboardingErrorInfo[] newArray(int size) {
            return new OnboardingErrorInfo[size];
        }
    };

    public OnboardingFailedReason reason;
    public String userErrorMessage = "";

    /**
     * The reason returns from readValue as a Serializable enum and must be read before the
     * message, as writeToParcel orders them.
     */
    public OnboardingErrorInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.reason = (OnboardingFailedReason) in.readValue(classLoader);
        this.userErrorMessage = (String) in.readValue(classLoader);
    }

    public OnboardingErrorInfo() {
        this(true);
    }

    /**
     * values()[0] of OnboardingFailedReason is None, so a default instance reports no failure and
     * an empty message. With false, reason stays null while userErrorMessage is still "".
     */
    public OnboardingErrorInfo(boolean initialize) {
        if (initialize) {
            this.reason = OnboardingFailedReason.values()[0];
            this.userErrorMessage = "";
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
        OnboardingErrorInfo that = (OnboardingErrorInfo) object;
        // A null reason equals only another null reason, so an instance built with false differs
        // from a default one even when both messages are "".
        return Objects.equals(this.reason, that.reason) &&
                Objects.equals(this.userErrorMessage, that.userErrorMessage);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A null reason adds 31, as does a default None's identity hash plus 31, so the values
        // differ but neither path throws.
        result = 31 * result + (Objects.hash(this.reason));
        result = 31 * result + (Objects.hash(this.userErrorMessage));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingErrorInfo{reason=%s, userErrorMessage=%s}",
                LogHelper.debugStringValue("reason", this.reason),
                LogHelper.debugStringValue("userErrorMessage", this.userErrorMessage)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written as Serializable and the message as a plain string value.
        dest.writeValue(this.reason);
        dest.writeValue(this.userErrorMessage);
    }
}
