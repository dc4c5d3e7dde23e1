/*
 * What the user typed during onboarding: email, password (encoded) and name.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingUserData implements Parcelable {

    public static final Creator<OnboardingUserData> CREATOR = new Creator<OnboardingUserData>() {
        @Override
        public OnboardingUserData createFromParcel(Parcel in) {
            return new OnboardingUserData(in);
        }

        @Override
        public OnboardingUserData[] newArray(int size) {
            return new OnboardingUserData[size];
        }
    };

    /**
     * The initializers already set all three to "", so the boolean constructor yields the same
     * object whether given true or false.
     */
    public String email = "";
    public String password = "";
    public String userName = "";

    /**
     * Reads email, password and then userName, the exact order writeToParcel uses; any field
     * written as null comes back null.
     */
    public OnboardingUserData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.email = (String) in.readValue(classLoader);
        this.password = (String) in.readValue(classLoader);
        this.userName = (String) in.readValue(classLoader);
    }

    public OnboardingUserData() {
        this(true);
    }

    public OnboardingUserData(boolean initialize) {
        if (initialize) {
            this.email = "";
            this.password = "";
            this.userName = "";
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
        OnboardingUserData that = (OnboardingUserData) object;
        // The password takes part, so two records that differ only in password are unequal.
        return Objects.equals(this.email, that.email) &&
                Objects.equals(this.password, that.password) &&
                Objects.equals(this.userName, that.userName);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // With all three fields "" the steps give 248, 7719 and then 7719*31+31 = 239320.
        result = 31 * result + (Objects.hash(this.email));
        result = 31 * result + (Objects.hash(this.password));
        result = 31 * result + (Objects.hash(this.userName));
        return result;
    }

    @Override
    public String toString() {
        // Each value, the password included, goes through LogHelper.debugStringValue with its
        // field name, so what appears for a field is decided there.
        return String.format(
                "OnboardingUserData{email=%s, password=%s, userName=%s}",
                LogHelper.debugStringValue("email", this.email),
                LogHelper.debugStringValue("password", this.password),
                LogHelper.debugStringValue("userName", this.userName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must keep the same order as the Parcel constructor's reads: email, password, userName.
        dest.writeValue(this.email);
        dest.writeValue(this.password);
        dest.writeValue(this.userName);
    }
}
