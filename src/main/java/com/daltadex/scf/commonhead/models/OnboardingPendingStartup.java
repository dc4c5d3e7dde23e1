/*
 * The pending start-up step of onboarding: what it tells the user while a sign-in begun before the
 * app started again ends.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingPendingStartup implements Parcelable {

    public static final Creator<OnboardingPendingStartup> CREATOR = new Creator<OnboardingPendingStartup>() {
        @Override
        public OnboardingPendingStartup createFromParcel(Parcel in) {
            return new OnboardingPendingStartup(in);
        }

        @Override
        public OnboardingPendingStartup[] newArray(int size) {
            return new OnboardingPendingStartup[size];
        }
    };

    /**
     * Empty by default. It is the only state this model carries, so equals, hashCode, toString and
     * the parcel all depend on it alone.
     */
    public String pendingStartupText = "";

    /**
     * Reads back the single value writeToParcel wrote. The cast throws ClassCastException if that
     * position held anything other than a String, and a null written there comes back as null.
     */
    public OnboardingPendingStartup(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.pendingStartupText = (String) in.readValue(classLoader);
    }

    public OnboardingPendingStartup() {
        this(true);
    }

    /**
     * initialize false leaves the text at the empty string from the field initializer rather than
     * null.
     */
    public OnboardingPendingStartup(boolean initialize) {
        if (initialize) {
            this.pendingStartupText = "";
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
        OnboardingPendingStartup that = (OnboardingPendingStartup) object;
        return Objects.equals(this.pendingStartupText, that.pendingStartupText);
    }

    /**
     * For the default empty text, Objects.hash("") is 31 + 0 = 31, so the result is 31 * 7 + 31 =
     * 248. A null text gives the same 248.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.pendingStartupText));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingPendingStartup{pendingStartupText=%s}",
                LogHelper.debugStringValue("pendingStartupText", this.pendingStartupText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pendingStartupText);
    }
}
