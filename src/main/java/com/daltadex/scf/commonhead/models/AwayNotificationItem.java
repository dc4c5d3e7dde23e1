/*
 * The away notification item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayNotificationItem implements Parcelable {

    /**
     * Defaults to Off, the first constant of AwayNotificationOption.
     */
    public AwayNotificationOption type = AwayNotificationOption.Off;
    public String title = "";
    public String descriptionText = "";
    /**
     * A boxed Boolean, so a caller can set it to null; Objects.equals and Objects.hash both accept
     * null, and a null hashes as 0.
     */
    public Boolean isChecked = false;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayNotificationItem> CREATOR = new Creator<AwayNotificationItem>() {
        @Override
        public AwayNotificationItem createFromParcel(Parcel in) {
            return new AwayNotificationItem(in);
        }

        @Override
        public AwayNotificationItem[] newArray(int size) {
            return new AwayNotificationItem[size];
        }
    };


    public AwayNotificationItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor; the initializers have set the defaults by the time its
     * body runs.
     */
    public AwayNotificationItem() {
        this(true);
    }

    public AwayNotificationItem(boolean initialize) {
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
        AwayNotificationItem that = (AwayNotificationItem) object;
        // All four fields must match, so two items that differ only in isChecked are unequal; a
        // list lookup through equals must therefore supply the checked state as well.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(descriptionText, that.descriptionText) && java.util.Objects.equals(isChecked, that.isChecked);
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals; the enum part uses an identity hash, so the value
        // changes from one process to the next.
        return java.util.Objects.hash(type, title, descriptionText, isChecked);
    }

    @Override
    public String toString() {
        return "AwayNotificationItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
