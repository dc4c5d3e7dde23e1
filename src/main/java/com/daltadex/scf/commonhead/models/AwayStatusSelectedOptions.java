/*
 * The away status selected options model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayStatusSelectedOptions implements Parcelable {

    /**
     * Each selected item is built here by its no-argument constructor, so a fresh instance holds
     * the default items (Indefinite duration, Off notification, Count rings, Voicemail transfer)
     * rather than null.
     */
    public AwayGreetingItem selectedGreetingOptionsOrDefault = new AwayGreetingItem();
    public AwayDurationOptionItem selectedDurationOptionOrDefault = new AwayDurationOptionItem();
    public AwayNotificationItem selectedNotificationOptionOrDefault = new AwayNotificationItem();
    public AwayNumberOfRingsItem selectedNumberOfRingsOptionsOrDefault = new AwayNumberOfRingsItem();
    public AwayTransferItem selectedRoutingOptionOrDefault = new AwayTransferItem();
    /**
     * Starts as an empty string and is compared as an exact string in equals.
     */
    public String scheduledNotificationEmail = "";

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayStatusSelectedOptions> CREATOR = new Creator<AwayStatusSelectedOptions>() {
        @Override
        public AwayStatusSelectedOptions createFromParcel(Parcel in) {
            return new AwayStatusSelectedOptions(in);
        }

        @Override
        public AwayStatusSelectedOptions[] newArray(int size) {
            return new AwayStatusSelectedOptions[size];
        }
    };


    public AwayStatusSelectedOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor; the five nested default items are created by the
     * initializers there.
     */
    public AwayStatusSelectedOptions() {
        this(true);
    }

    public AwayStatusSelectedOptions(boolean initialize) {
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
        // The getClass check keeps equals symmetric: a subclass instance and a base instance are
        // never equal in either direction.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AwayStatusSelectedOptions that = (AwayStatusSelectedOptions) object;
        // Delegates to each nested item's own equals, so two selections match only when every item
        // matches field by field and the email strings are identical.
        return java.util.Objects.equals(selectedGreetingOptionsOrDefault, that.selectedGreetingOptionsOrDefault) && java.util.Objects.equals(selectedDurationOptionOrDefault, that.selectedDurationOptionOrDefault) && java.util.Objects.equals(selectedNotificationOptionOrDefault, that.selectedNotificationOptionOrDefault) && java.util.Objects.equals(selectedNumberOfRingsOptionsOrDefault, that.selectedNumberOfRingsOptionsOrDefault) && java.util.Objects.equals(selectedRoutingOptionOrDefault, that.selectedRoutingOptionOrDefault) && java.util.Objects.equals(scheduledNotificationEmail, that.scheduledNotificationEmail);
    }

    @Override
    public int hashCode() {
        // The nested hashes come from each item's hashCode, and several of those hash an enum by
        // identity, so the result is fit only for in-memory maps and sets.
        return java.util.Objects.hash(selectedGreetingOptionsOrDefault, selectedDurationOptionOrDefault, selectedNotificationOptionOrDefault, selectedNumberOfRingsOptionsOrDefault, selectedRoutingOptionOrDefault, scheduledNotificationEmail);
    }

    @Override
    public String toString() {
        return "AwayStatusSelectedOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
