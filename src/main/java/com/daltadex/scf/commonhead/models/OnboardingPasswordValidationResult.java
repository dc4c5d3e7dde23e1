/*
 * The onboarding password validation result model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingPasswordValidationResult implements Parcelable {

    public static final Creator<OnboardingPasswordValidationResult> CREATOR = new Creator<OnboardingPasswordValidationResult>() {
        @Override
        public OnboardingPasswordValidationResult createFromParcel(Parcel in) {
            return new OnboardingPasswordValidationResult(in);
        }

        @Override
        public OnboardingPasswordValidationResult[] newArray(int size) {
            return new OnboardingPasswordValidationResult[size];
        }
    };

    public boolean isValid;
    public String errorMessage = "";

    public OnboardingPasswordValidationResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isValid = (Boolean) in.readValue(classLoader);
        this.errorMessage = (String) in.readValue(classLoader);
    }

    public OnboardingPasswordValidationResult() {
        this(true);
    }

    public OnboardingPasswordValidationResult(boolean initialize) {
        if (initialize) {
            this.isValid = false;
            this.errorMessage = "";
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
        OnboardingPasswordValidationResult that = (OnboardingPasswordValidationResult) object;
        return Objects.equals(this.isValid, that.isValid) &&
                Objects.equals(this.errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isValid));
        result = 31 * result + (Objects.hash(this.errorMessage));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingPasswordValidationResult{isValid=%s, errorMessage=%s}",
                LogHelper.debugStringValue("isValid", this.isValid),
                LogHelper.debugStringValue("errorMessage", this.errorMessage)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isValid);
        dest.writeValue(this.errorMessage);
    }
}
