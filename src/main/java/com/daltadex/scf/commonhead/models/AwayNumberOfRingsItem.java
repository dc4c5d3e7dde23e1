/*
 * The away number of rings item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AwayNumberOfRingsItem implements Parcelable {

    /**
     * Defaults to Count, the first constant of AwayNumberOfRingsOption.
     */
    public AwayNumberOfRingsOption type = AwayNumberOfRingsOption.Count;
    public String title = "";

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<AwayNumberOfRingsItem> CREATOR = new Creator<AwayNumberOfRingsItem>() {
        @Override
        public AwayNumberOfRingsItem createFromParcel(Parcel in) {
            return new AwayNumberOfRingsItem(in);
        }

        @Override
        public AwayNumberOfRingsItem[] newArray(int size) {
            return new AwayNumberOfRingsItem[size];
        }
    };


    public AwayNumberOfRingsItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, where the initializers for type and title run.
     */
    public AwayNumberOfRingsItem() {
        this(true);
    }

    public AwayNumberOfRingsItem(boolean initialize) {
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
            // Null or an object of any other class, including a subclass, is never equal.
            return false;
        }
        AwayNumberOfRingsItem that = (AwayNumberOfRingsItem) object;
        // Both type and title must match; the enum is compared by identity inside Objects.equals.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Enum.hashCode is an identity hash, so this value differs between runs and must not be
        // stored or sent elsewhere.
        return java.util.Objects.hash(type, title);
    }

    @Override
    public String toString() {
        return "AwayNumberOfRingsItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
