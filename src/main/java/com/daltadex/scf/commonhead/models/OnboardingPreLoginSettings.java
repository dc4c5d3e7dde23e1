/*
 * The settings screen before sign-in: header, logo, space above and save button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingPreLoginSettings implements Parcelable {

    public static final Creator<OnboardingPreLoginSettings> CREATOR = new Creator<OnboardingPreLoginSettings>() {
        @Override
        public OnboardingPreLoginSettings createFromParcel(Parcel in) {
            return new OnboardingPreLoginSettings(in);
        }

        @Override
        public OnboardingPreLoginSettings[] newArray(int size) {
            return new OnboardingPreLoginSettings[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingLogo logo;
    /**
     * A plain int, 0 by default and set from outside. It is boxed to Integer for the parcel and
     * for equals and hashCode.
     */
    public int topSpace;
    public OnboardingTextItem saveButton;

    /**
     * Reads header, logo, topSpace and saveButton in writeToParcel's order. topSpace comes back as
     * a boxed Integer and is unboxed, which holds because writeToParcel boxes an int and never
     * writes null there.
     */
    public OnboardingPreLoginSettings(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.logo = (OnboardingLogo) in.readValue(classLoader);
        this.topSpace = (Integer) in.readValue(classLoader);
        this.saveButton = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingPreLoginSettings() {
        this(true);
    }

    /**
     * initialize true gives an empty header, logo and save button and zero space; false leaves the
     * three objects null and topSpace 0.
     */
    public OnboardingPreLoginSettings(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.logo = new OnboardingLogo();
            this.topSpace = 0;
            this.saveButton = new OnboardingTextItem();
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
        OnboardingPreLoginSettings that = (OnboardingPreLoginSettings) object;
        // topSpace is boxed for Objects.equals, which then compares the two Integer values rather
        // than references.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.logo, that.logo) &&
                Objects.equals(this.topSpace, that.topSpace) &&
                Objects.equals(this.saveButton, that.saveButton);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.logo));
        // A boxed int hashes to its value, so a topSpace of 5 adds 31 + 5 = 36 after the running
        // result is multiplied by 31.
        result = 31 * result + (Objects.hash(this.topSpace));
        result = 31 * result + (Objects.hash(this.saveButton));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingPreLoginSettings{header=%s, logo=%s, topSpace=%s, saveButton=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("logo", this.logo),
                LogHelper.debugStringValue("topSpace", this.topSpace),
                LogHelper.debugStringValue("saveButton", this.saveButton)
        );
    }

    /**
     * This order defines the layout the reading constructor follows. header, logo and saveButton
     * are written as nested values and rebuilt with this class's loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.logo);
        dest.writeValue(this.topSpace);
        dest.writeValue(this.saveButton);
    }
}
