/*
 * The file share option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so a Parcel round trip writes and reads nothing and yields a new empty instance.
 * All instances equal each other and hash to 7.
 */
public class FileShareOption implements Parcelable {

    public static final Creator<FileShareOption> CREATOR = new Creator<FileShareOption>() {
        @Override
        public FileShareOption createFromParcel(Parcel in) {
            return new FileShareOption(in);
        }

        @Override
        public FileShareOption[] newArray(int size) {
            return new FileShareOption[size];
        }
    };


    /**
     * Reads nothing, in step with the empty writeToParcel, so the Parcel's read position does not
     * move.
     */
    public FileShareOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public FileShareOption() {
        this(true);
    }

    public FileShareOption(boolean initialize) {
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
        // Any other FileShareOption is equal, since there is no state to compare.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the rule that equal objects share a hash, because every instance
        // is equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "FileShareOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
