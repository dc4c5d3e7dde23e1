/*
 * The logo of an onboarding screen and its content description.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds a logo's content description as a Parcelable value with content equality and a log string;
 * the only field is written and read as one value. Both constructors that take no Parcel leave
 * contentDesc empty.
 */
public class OnboardingLogo implements Parcelable {

    public static final Creator<OnboardingLogo> CREATOR = new Creator<OnboardingLogo>() {
        @Override
        public OnboardingLogo createFromParcel(Parcel in) {
            return new OnboardingLogo(in);
        }

        @Override
        public OnboardingLogo[] newArray(int size) {
            return new OnboardingLogo[size];
        }
    };

    public String contentDesc = "";

    /**
     * Replaces the empty default with the value that was written, which may be null.
     */
    public OnboardingLogo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contentDesc = (String) in.readValue(classLoader);
    }

    public OnboardingLogo() {
        this(true);
    }

    public OnboardingLogo(boolean initialize) {
        if (initialize) {
            this.contentDesc = "";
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
        OnboardingLogo that = (OnboardingLogo) object;
        return Objects.equals(this.contentDesc, that.contentDesc);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For an empty contentDesc, Objects.hash("") is 31 + 0 = 31, so the result is 31 * 7 + 31
        // = 248.
        result = 31 * result + (Objects.hash(this.contentDesc));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingLogo{contentDesc=%s}",
                LogHelper.debugStringValue("contentDesc", this.contentDesc)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contentDesc);
    }
}
