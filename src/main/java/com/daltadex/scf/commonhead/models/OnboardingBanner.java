/*
 * A banner over an onboarding screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Banner text, a visibility value and a display type, carried across a Parcel in that order.
 */
public class OnboardingBanner implements Parcelable {

    public static final Creator<OnboardingBanner> CREATOR = new Creator<OnboardingBanner>() {
        @Override
        public OnboardingBanner createFromParcel(Parcel in) {
            return new OnboardingBanner(in);
        }

        @Override
        public OnboardingBanner[] newArray(int size) {
            return new OnboardingBanner[size];
        }
    };

    public String text = "";
    public OnboardingItemVisibility itemVisibility;
    public OnboardingBannerDisplayType displayType;

    /**
     * The order must match writeToParcel: text, then itemVisibility, then displayType. A mismatch
     * makes a cast throw, because a String and an enum come back as different types.
     */
    public OnboardingBanner(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.itemVisibility = (OnboardingItemVisibility) in.readValue(classLoader);
        this.displayType = (OnboardingBannerDisplayType) in.readValue(classLoader);
    }

    public OnboardingBanner() {
        this(true);
    }

    /**
     * OnboardingBannerDisplayType declares only Info, so displayType defaults to Info.
     * itemVisibility takes the first declared constant of its enum. With false, text is "" from
     * its initializer and both enums stay null.
     */
    public OnboardingBanner(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.itemVisibility = OnboardingItemVisibility.values()[0];
            this.displayType = OnboardingBannerDisplayType.values()[0];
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
        OnboardingBanner that = (OnboardingBanner) object;
        // Objects.equals tolerates null fields, so two instances built with false compare equal
        // when their texts match.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.itemVisibility, that.itemVisibility) &&
                Objects.equals(this.displayType, that.displayType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Null enum fields add 31, the same as a hash-0 value, so the method never throws on
        // instances built with false.
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        result = 31 * result + (Objects.hash(this.displayType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingBanner{text=%s, itemVisibility=%s, displayType=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility),
                LogHelper.debugStringValue("displayType", this.displayType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The String goes out as a plain string value, and the two enums as Serializable values.
        dest.writeValue(this.text);
        dest.writeValue(this.itemVisibility);
        dest.writeValue(this.displayType);
    }
}
