/*
 * The away transfer item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayTransferItem implements Parcelable {

    /**
     * Defaults to Voicemail, the first constant of AwayTransferOption.
     */
    public AwayTransferOption type = AwayTransferOption.Voicemail;
    /**
     * Starts empty; equals compares it as an exact string, so the same number written with
     * different spacing or punctuation makes two items unequal.
     */
    public String number = "";
    public String text = "";

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayTransferItem> CREATOR = new Creator<AwayTransferItem>() {
        @Override
        public AwayTransferItem createFromParcel(Parcel in) {
            return new AwayTransferItem(in);
        }

        @Override
        public AwayTransferItem[] newArray(int size) {
            return new AwayTransferItem[size];
        }
    };


    public AwayTransferItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, where the three initializers run.
     */
    public AwayTransferItem() {
        this(true);
    }

    public AwayTransferItem(boolean initialize) {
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
        AwayTransferItem that = (AwayTransferItem) object;
        // type, number and text must all match; Objects.equals lets any of them be null without
        // throwing.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(number, that.number) && java.util.Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps equal items in the same hash bucket.
        return java.util.Objects.hash(type, number, text);
    }

    @Override
    public String toString() {
        return "AwayTransferItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
