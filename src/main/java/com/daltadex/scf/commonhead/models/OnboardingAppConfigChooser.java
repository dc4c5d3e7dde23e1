/*
 * The server environments the user can pick on the start screen, and its learn-more link.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The server environment entries the user can pick, plus one learn-more link, carried across a
 * Parcel with the list first and the link second.
 */
public class OnboardingAppConfigChooser implements Parcelable {

    public static final Creator<OnboardingAppConfigChooser> CREATOR = new Creator<OnboardingAppConfigChooser>() {
        @Override
        public OnboardingAppConfigChooser createFromParcel(Parcel in) {
            return new OnboardingAppConfigChooser(in);
        }

        @Override
        public OnboardingAppConfigChooser[] newArray(int size) {
            return new OnboardingAppConfigChooser[size];
        }
    };

    public List<OnboardingAppConfigItem> appConfigurationItems;
    public OnboardingTextLinkAction learnMore;

    /**
     * readArrayList rebuilds each element through this class loader and returns an unchecked
     * ArrayList. A list written as null comes back as null, not as an empty list.
     */
    public OnboardingAppConfigChooser(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.appConfigurationItems = in.readArrayList(classLoader);
        // Must come after the list, because writeToParcel writes the list first.
        this.learnMore = (OnboardingTextLinkAction) in.readValue(classLoader);
    }

    public OnboardingAppConfigChooser() {
        this(true);
    }

    /**
     * With false, both fields stay null. writeList then writes a null marker, which readArrayList
     * turns back into null.
     */
    public OnboardingAppConfigChooser(boolean initialize) {
        if (initialize) {
            this.appConfigurationItems = new ArrayList<>();
            this.learnMore = new OnboardingTextLinkAction();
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
        OnboardingAppConfigChooser that = (OnboardingAppConfigChooser) object;
        // List equality compares element by element in order, so it depends on
        // OnboardingAppConfigItem.equals, and the same items in a different order are not equal.
        return Objects.equals(this.appConfigurationItems, that.appConfigurationItems) &&
                Objects.equals(this.learnMore, that.learnMore);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.appConfigurationItems));
        result = 31 * result + (Objects.hash(this.learnMore));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingAppConfigChooser{appConfigurationItems=%s, learnMore=%s}",
                LogHelper.debugStringValue("appConfigurationItems", this.appConfigurationItems),
                LogHelper.debugStringValue("learnMore", this.learnMore)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each item with writeValue, so every OnboardingAppConfigItem goes out as
        // a Parcelable together with its class name.
        dest.writeList(this.appConfigurationItems);
        dest.writeValue(this.learnMore);
    }
}
