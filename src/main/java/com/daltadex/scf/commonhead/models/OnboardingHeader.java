/*
 * The title of an onboarding screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A screen title and its visibility value, carried across a Parcel as title first, visibility
 * second.
 */
public class OnboardingHeader implements Parcelable {

    public static final Creator<OnboardingHeader> CREATOR = new Creator<OnboardingHeader>() {
        @Override
        public OnboardingHeader createFromParcel(Parcel in) {
            return new OnboardingHeader(in);
        }

        @Override
        public OnboardingHeader[] newArray(int size) {
            return new OnboardingHeader[size];
        }
    };

    public String title = "";
    public OnboardingItemVisibility itemVisibility;

    /**
     * Reads title, then itemVisibility, as writeToParcel writes them. Swapping the two makes the
     * String cast throw.
     */
    public OnboardingHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.itemVisibility = (OnboardingItemVisibility) in.readValue(classLoader);
    }

    public OnboardingHeader() {
        this(true);
    }

    /**
     * values()[0] is the first constant OnboardingItemVisibility declares. With false, title is
     * still "" from its initializer, but itemVisibility stays null.
     */
    public OnboardingHeader(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.itemVisibility = OnboardingItemVisibility.values()[0];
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
        OnboardingHeader that = (OnboardingHeader) object;
        // Both fields must match. A null visibility equals only another null one.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        // A null itemVisibility adds 31 and does not throw. Otherwise the enum constant's identity
        // hash is used, which holds only within one process.
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingHeader{title=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title is written as a string value and itemVisibility as a Serializable enum.
        dest.writeValue(this.title);
        dest.writeValue(this.itemVisibility);
    }
}
