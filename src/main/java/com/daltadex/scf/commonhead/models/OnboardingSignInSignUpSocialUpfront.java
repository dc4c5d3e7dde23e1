/*
 * The sign-in step that offers the accounts of other providers up front, beside the email: its
 * title and the providers the service offers.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OnboardingSignInSignUpSocialUpfront implements Parcelable {

    /**
     * Parcel.readValue looks this field up by the name CREATOR when it meets this class in a
     * parcel, so it must stay public, static and named so; createFromParcel hands the parcel to
     * the Parcel constructor.
     */
    public static final Creator<OnboardingSignInSignUpSocialUpfront> CREATOR = new Creator<OnboardingSignInSignUpSocialUpfront>() {
        @Override
        public OnboardingSignInSignUpSocialUpfront createFromParcel(Parcel in) {
            return new OnboardingSignInSignUpSocialUpfront(in);
        }

        @Override
        public OnboardingSignInSignUpSocialUpfront[] newArray(int size) {
            return new OnboardingSignInSignUpSocialUpfront[size];
        }
    };

    public OnboardingHeader header;
    public List<ThirdPartyProvider> thirdPartyProviders;

    /**
     * Reads header first and then the provider list, the same order writeToParcel writes them;
     * changing one side alone shifts every later read. The class loader lets readValue and
     * readArrayList find the classes of the nested values.
     */
    public OnboardingSignInSignUpSocialUpfront(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        // readArrayList builds a new raw list, so the element type rests only on what writeList
        // put in.
        this.thirdPartyProviders = in.readArrayList(classLoader);
    }

    public OnboardingSignInSignUpSocialUpfront() {
        this(true);
    }

    /**
     * With false both fields stay null, since neither has an initializer; with true they start as
     * an empty header and an empty list.
     */
    public OnboardingSignInSignUpSocialUpfront(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.thirdPartyProviders = new ArrayList<>();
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
        OnboardingSignInSignUpSocialUpfront that = (OnboardingSignInSignUpSocialUpfront) object;
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.thirdPartyProviders, that.thirdPartyProviders);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash, or 31 for null, so with both
        // fields null the result is (31*7+31)*31+31 = 7719.
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.thirdPartyProviders));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingSignInSignUpSocialUpfront{header=%s, thirdPartyProviders=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("thirdPartyProviders", this.thirdPartyProviders)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeList(this.thirdPartyProviders);
    }
}
