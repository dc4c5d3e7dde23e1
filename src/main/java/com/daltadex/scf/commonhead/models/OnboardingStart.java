/*
 * The start screen of onboarding.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingStart implements Parcelable {

    /**
     * createFromParcel rebuilds an instance through the Parcel constructor, and newArray gives
     * typed arrays for the parcel machinery.
     */
    public static final Creator<OnboardingStart> CREATOR = new Creator<OnboardingStart>() {
        @Override
        public OnboardingStart createFromParcel(Parcel in) {
            return new OnboardingStart(in);
        }

        @Override
        public OnboardingStart[] newArray(int size) {
            return new OnboardingStart[size];
        }
    };

    public OnboardingAppConfigChooser appConfigChooser;

    /**
     * Reads back the single value writeToParcel writes; the class loader lets readValue locate the
     * chooser's class, and a null written there comes back as a null chooser.
     */
    public OnboardingStart(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.appConfigChooser = (OnboardingAppConfigChooser) in.readValue(classLoader);
    }

    public OnboardingStart() {
        this(true);
    }

    /**
     * true gives a fresh chooser; false leaves appConfigChooser null because the field has no
     * initializer.
     */
    public OnboardingStart(boolean initialize) {
        if (initialize) {
            this.appConfigChooser = new OnboardingAppConfigChooser();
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
        OnboardingStart that = (OnboardingStart) object;
        return Objects.equals(this.appConfigChooser, that.appConfigChooser);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // 31*7 plus Objects.hash of the chooser, which is 31 plus its hash; a null chooser gives
        // 217+31 = 248.
        result = 31 * result + (Objects.hash(this.appConfigChooser));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingStart{appConfigChooser=%s}",
                LogHelper.debugStringValue("appConfigChooser", this.appConfigChooser)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.appConfigChooser);
    }
}
