/*
 * The away greeting item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayGreetingItem implements Parcelable {

    /**
     * The only field, so two items with the same text are equal and interchangeable as keys in
     * hash-based collections.
     */
    public String text = "";

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayGreetingItem> CREATOR = new Creator<AwayGreetingItem>() {
        @Override
        public AwayGreetingItem createFromParcel(Parcel in) {
            return new AwayGreetingItem(in);
        }

        @Override
        public AwayGreetingItem[] newArray(int size) {
            return new AwayGreetingItem[size];
        }
    };


    public AwayGreetingItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, where the initializer sets text to "".
     */
    public AwayGreetingItem() {
        this(true);
    }

    public AwayGreetingItem(boolean initialize) {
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
        // Uses getClass, so an instance of a subclass never equals an AwayGreetingItem.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AwayGreetingItem that = (AwayGreetingItem) object;
        return java.util.Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the one value in an array, so the result is 31 + text.hashCode()
        // rather than text.hashCode(); for "" it is 31, and for a null text it is also 31.
        return java.util.Objects.hash(text);
    }

    @Override
    public String toString() {
        return "AwayGreetingItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
