/*
 * The caller line info shortcut data model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallerLineInfoShortcutData implements Parcelable {

    public static final Creator<CallerLineInfoShortcutData> CREATOR = new Creator<CallerLineInfoShortcutData>() {
        @Override
        public CallerLineInfoShortcutData createFromParcel(Parcel in) {
            return new CallerLineInfoShortcutData(in);
        }

        @Override
        public CallerLineInfoShortcutData[] newArray(int size) {
            return new CallerLineInfoShortcutData[size];
        }
    };


    /** Whether the user has more than one line to call from. */
    public boolean isMultilineEnabled = false;

    public CallerLineInfoShortcutData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isMultilineEnabled = in.readInt() != 0;
    }

    public CallerLineInfoShortcutData() {
        this(true);
    }

    public CallerLineInfoShortcutData(boolean initialize) {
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
        return "CallerLineInfoShortcutData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isMultilineEnabled ? 1 : 0);
    }
}
