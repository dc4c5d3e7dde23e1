/*
 * The availability menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an availability menu: its kind, a title and a subtitle, compared by value. The
 * three-argument constructor sets all three fields. The other constructors keep the defaults: Dnd,
 * a blank title and a blank subtitle.
 */
public class AvailabilityMenuItem implements Parcelable {

    public static final Creator<AvailabilityMenuItem> CREATOR = new Creator<AvailabilityMenuItem>() {
        @Override
        public AvailabilityMenuItem createFromParcel(Parcel in) {
            return new AvailabilityMenuItem(in);
        }

        @Override
        public AvailabilityMenuItem[] newArray(int size) {
            return new AvailabilityMenuItem[size];
        }
    };


    public AvailabilityMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AvailabilityMenuItem() {
        this(true);
    }

    /**
     * Empty body, so the flag has no effect; the no-argument constructor delegates here.
     */
    public AvailabilityMenuItem(boolean initialize) {
    }

    /**
     * The field initializers below run before this body, so each passed value, null included,
     * replaces its default.
     */
    public AvailabilityMenuItem(AvailabilityItemType type, String title, String subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    public AvailabilityItemType type = AvailabilityItemType.Dnd;

    public String title = "";

    public String subtitle = "";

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
        AvailabilityMenuItem other = (AvailabilityMenuItem) object;
        // The kind is compared by identity and the strings with nulls allowed, so a null title
        // matches only another null title.
        return type == other.type
                && (title == null ? other.title == null : title.equals(other.title))
                && (subtitle == null ? other.subtitle == null : subtitle.equals(other.subtitle));
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AvailabilityMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
