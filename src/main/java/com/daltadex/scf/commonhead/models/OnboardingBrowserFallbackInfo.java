/*
 * Why sign-in through one browser could not go on.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A single error string, carried across a Parcel as one value.
 */
public class OnboardingBrowserFallbackInfo implements Parcelable {

    public static final Creator<OnboardingBrowserFallbackInfo> CREATOR = new Creator<OnboardingBrowserFallbackInfo>() {
        @Override
        public OnboardingBrowserFallbackInfo createFromParcel(Parcel in) {
            return new OnboardingBrowserFallbackInfo(in);
        }

        @Override
        public OnboardingBrowserFallbackInfo[] newArray(int size) {
            return new OnboardingBrowserFallbackInfo[size];
        }
    };

    public String error = "";

    public OnboardingBrowserFallbackInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The only value in the Parcel, so there is no order to keep, but it must stay the one
        // value writeToParcel writes.
        this.error = (String) in.readValue(classLoader);
    }

    public OnboardingBrowserFallbackInfo() {
        this(true);
    }

    /**
     * With false, error is still "", because the field initializer runs before the constructor
     * body. Both branches give the same result.
     */
    public OnboardingBrowserFallbackInfo(boolean initialize) {
        if (initialize) {
            this.error = "";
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
        OnboardingBrowserFallbackInfo that = (OnboardingBrowserFallbackInfo) object;
        return Objects.equals(this.error, that.error);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // "".hashCode() is 0, so Objects.hash("") is 31 and the result is 7*31+31 = 248. A null
        // error also gives 248, so "" and null share a hash while equals tells them apart.
        result = 31 * result + (Objects.hash(this.error));
        return result;
    }

    @Override
    public String toString() {
        // The error text goes through LogHelper.debugStringValue with its field name, rather than
        // being formatted directly.
        return String.format(
                "OnboardingBrowserFallbackInfo{error=%s}",
                LogHelper.debugStringValue("error", this.error)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeValue, so a null error survives the round trip as null.
        dest.writeValue(this.error);
    }
}
