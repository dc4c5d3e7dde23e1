/*
 * The away notification item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayNotificationItem implements Parcelable {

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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AwayNotificationItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
