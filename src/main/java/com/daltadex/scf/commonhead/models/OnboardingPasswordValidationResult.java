/*
 * How a password measures up to the rules: valid or not, and each rule it must or must not meet.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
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
    /**
     * Rules kept in list order. equals compares the lists element by element, so the same rules in
     * another order make two results unequal.
     */
    public List<OnboardingPasswordValidationRule> mustContainRules;
    public List<OnboardingPasswordValidationRule> mustNotContainRules;

    /**
     * Reads isValid and then both rule lists in the order writeToParcel wrote them. readArrayList
     * returns a new ArrayList whose elements are rebuilt with this class loader, which lets
     * OnboardingPasswordValidationRule instances be found.
     */
    public OnboardingPasswordValidationResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isValid = (Boolean) in.readValue(classLoader);
        this.mustContainRules = in.readArrayList(classLoader);
        this.mustNotContainRules = in.readArrayList(classLoader);
    }

    public OnboardingPasswordValidationResult() {
        this(true);
    }

    /**
     * initialize true gives an invalid result with two empty, mutable lists; false leaves both
     * lists null and isValid false.
     */
    public OnboardingPasswordValidationResult(boolean initialize) {
        if (initialize) {
            this.isValid = false;
            this.mustContainRules = new ArrayList<>();
            this.mustNotContainRules = new ArrayList<>();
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
                Objects.equals(this.mustContainRules, that.mustContainRules) &&
                Objects.equals(this.mustNotContainRules, that.mustNotContainRules);
    }

    /**
     * Folds isValid and both lists into the running hash. A list's hashCode depends on its
     * elements and their order, matching equals. With the defaults: 31 * 7 + (31 + 1237) = 1485,
     * then 31 * 1485 + 32 = 46067 for the first empty list (an empty list hashes to 1), then 31 *
     * 46067 + 32 = 1428109.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isValid));
        result = 31 * result + (Objects.hash(this.mustContainRules));
        result = 31 * result + (Objects.hash(this.mustNotContainRules));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingPasswordValidationResult{isValid=%s, mustContainRules=%s, mustNotContainRules=%s}",
                LogHelper.debugStringValue("isValid", this.isValid),
                LogHelper.debugStringValue("mustContainRules", this.mustContainRules),
                LogHelper.debugStringValue("mustNotContainRules", this.mustNotContainRules)
        );
    }

    /**
     * writeList writes the size and then each element with writeValue, so each rule travels
     * through its own Parcelable methods. The order here must match the reading constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isValid);
        dest.writeList(this.mustContainRules);
        dest.writeList(this.mustNotContainRules);
    }
}
