/*
 * One password rule and whether the password meets it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingPasswordValidationRule implements Parcelable {

    public static final Creator<OnboardingPasswordValidationRule> CREATOR = new Creator<OnboardingPasswordValidationRule>() {
        @Override
        public OnboardingPasswordValidationRule createFromParcel(Parcel in) {
            return new OnboardingPasswordValidationRule(in);
        }

        @Override
        public OnboardingPasswordValidationRule[] newArray(int size) {
            return new OnboardingPasswordValidationRule[size];
        }
    };

    public boolean isValid;
    /**
     * Defaults to an empty string through the field initializer, which runs even when the
     * constructor gets initialize false. Only the Parcel constructor replaces it, with whatever
     * value was written, null included.
     */
    public String rule = "";

    public OnboardingPasswordValidationRule(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // isValid is read before rule because writeToParcel writes it first. The boxed Boolean
        // written there is never null, so unboxing succeeds.
        this.isValid = (Boolean) in.readValue(classLoader);
        this.rule = (String) in.readValue(classLoader);
    }

    public OnboardingPasswordValidationRule() {
        this(true);
    }

    public OnboardingPasswordValidationRule(boolean initialize) {
        if (initialize) {
            this.isValid = false;
            this.rule = "";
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
        OnboardingPasswordValidationRule that = (OnboardingPasswordValidationRule) object;
        // Both the text and the met flag must match, so the same rule text met and unmet compares
        // unequal.
        return Objects.equals(this.isValid, that.isValid) &&
                Objects.equals(this.rule, that.rule);
    }

    /**
     * For a default rule: 31 * 7 + (31 + 1237) = 1485, then 31 * 1485 + (31 + 0) = 46066, since
     * the empty string hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isValid));
        result = 31 * result + (Objects.hash(this.rule));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingPasswordValidationRule{isValid=%s, rule=%s}",
                LogHelper.debugStringValue("isValid", this.isValid),
                LogHelper.debugStringValue("rule", this.rule)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isValid);
        dest.writeValue(this.rule);
    }
}
