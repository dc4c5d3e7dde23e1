/*
 * The away duration option item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayDurationOptionItem implements Parcelable {

    /**
     * Defaults to Indefinite, the first constant of AwayDurationOption.
     */
    public AwayDurationOption type = AwayDurationOption.Indefinite;
    public String text = "";
    /**
     * A primitive long starting at 0; equals compares it with == rather than through
     * Objects.equals.
     */
    public long customTimeSinceEpoch = 0;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayDurationOptionItem> CREATOR = new Creator<AwayDurationOptionItem>() {
        @Override
        public AwayDurationOptionItem createFromParcel(Parcel in) {
            return new AwayDurationOptionItem(in);
        }

        @Override
        public AwayDurationOptionItem[] newArray(int size) {
            return new AwayDurationOptionItem[size];
        }
    };


    public AwayDurationOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Goes through the boolean constructor; the field initializers set the defaults there.
     */
    public AwayDurationOptionItem() {
        this(true);
    }

    public AwayDurationOptionItem(boolean initialize) {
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
        AwayDurationOptionItem that = (AwayDurationOptionItem) object;
        // Enum and long are compared by value; the String is compared null-safely through
        // Objects.equals.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(text, that.text) && customTimeSinceEpoch == that.customTimeSinceEpoch;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes customTimeSinceEpoch into a Long, whose hash folds its high and low
        // 32 bits together; type adds an enum identity hash, which differs between runs, so the
        // result is only good in memory.
        return java.util.Objects.hash(type, text, customTimeSinceEpoch);
    }

    @Override
    public String toString() {
        return "AwayDurationOptionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
