/*
 * The custom status item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a single status text and is compared and hashed by that text alone.
 */
public class CustomStatusItem implements Parcelable {

    public static final Creator<CustomStatusItem> CREATOR = new Creator<CustomStatusItem>() {
        @Override
        public CustomStatusItem createFromParcel(Parcel in) {
            return new CustomStatusItem(in);
        }

        @Override
        public CustomStatusItem[] newArray(int size) {
            return new CustomStatusItem[size];
        }
    };


    /** The status text. */
    public String text = "";

    /**
     * Reads back the one string that writeToParcel wrote. readString returns null if null was
     * written.
     */
    public CustomStatusItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        text = in.readString();
    }

    /**
     * Stores the text as given, null included. Both equals and hashCode handle a null text.
     */
    public CustomStatusItem(String text) {
        this.text = text;
    }

    public CustomStatusItem() {
        this(true);
    }

    /**
     * Leaves the text at its initializer, the empty string, whatever the argument.
     */
    public CustomStatusItem(boolean initialize) {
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
        CustomStatusItem that = (CustomStatusItem) object;
        // Null-aware: two null texts are equal, but a null text never equals a non-null one.
        return text != null ? text.equals(that.text) : that.text == null;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For example, text "a" hashes to 97, giving 31 * 7 + 97 = 314. A null text gives 217.
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text is not included in the string.
        return "CustomStatusItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString here and readString in the parcel constructor must stay paired and in step.
        dest.writeString(text);
    }
}
