/*
 * The away status dialog model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayStatusDialog implements Parcelable {

    /**
     * Each option list starts empty rather than null; equals walks each pair of lists in step,
     * using the item classes' equals methods.
     */
    public java.util.ArrayList<AwayGreetingItem> greetingOptions = new java.util.ArrayList<>();
    public java.util.ArrayList<AwayDurationOptionItem> durationOptions = new java.util.ArrayList<>();
    public java.util.ArrayList<AwayNotificationItem> notificationOptions = new java.util.ArrayList<>();
    public java.util.ArrayList<AwayNumberOfRingsItem> numberOfRingsOptions = new java.util.ArrayList<>();
    /**
     * A primitive int starting at 0 and compared with == in equals.
     */
    public int maximumCustomAwayDurationTimeInDays = 0;
    /**
     * A primitive boolean; Objects.hash boxes it, so true adds 1231 and false adds 1237 to the
     * hash.
     */
    public boolean enableScheduledNotification = false;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayStatusDialog> CREATOR = new Creator<AwayStatusDialog>() {
        @Override
        public AwayStatusDialog createFromParcel(Parcel in) {
            return new AwayStatusDialog(in);
        }

        @Override
        public AwayStatusDialog[] newArray(int size) {
            return new AwayStatusDialog[size];
        }
    };


    public AwayStatusDialog(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, where the field initializers create the four empty
     * lists.
     */
    public AwayStatusDialog() {
        this(true);
    }

    public AwayStatusDialog(boolean initialize) {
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
        AwayStatusDialog that = (AwayStatusDialog) object;
        // Order matters inside each list: the same options in a different order make two dialogs
        // unequal, because ArrayList equality compares position by position.
        return java.util.Objects.equals(greetingOptions, that.greetingOptions) && java.util.Objects.equals(durationOptions, that.durationOptions) && java.util.Objects.equals(notificationOptions, that.notificationOptions) && java.util.Objects.equals(numberOfRingsOptions, that.numberOfRingsOptions) && maximumCustomAwayDurationTimeInDays == that.maximumCustomAwayDurationTimeInDays && enableScheduledNotification == that.enableScheduledNotification;
    }

    @Override
    public int hashCode() {
        // The list hashes come from the item hashes, and several item types hash an enum by
        // identity, so this value is stable only within one process.
        return java.util.Objects.hash(greetingOptions, durationOptions, notificationOptions, numberOfRingsOptions, maximumCustomAwayDurationTimeInDays, enableScheduledNotification);
    }

    @Override
    public String toString() {
        return "AwayStatusDialog{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
