/*
 * The button with icon model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonWithIcon implements Parcelable {

    /**
     * Rebuilds a ButtonWithIcon through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<ButtonWithIcon> CREATOR = new Creator<ButtonWithIcon>() {
        @Override
        public ButtonWithIcon createFromParcel(Parcel in) {
            return new ButtonWithIcon(in);
        }

        @Override
        public ButtonWithIcon[] newArray(int size) {
            return new ButtonWithIcon[size];
        }
    };


    public ButtonWithIcon(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ButtonWithIcon() {
        this(true);
    }

    /**
     * Sets nothing: the class has no fields, so the flag changes nothing.
     */
    public ButtonWithIcon(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With no fields to compare, any two ButtonWithIcon instances are equal and an instance of any
     * other class is not; hashCode returns 7 for all, which agrees with this.
     */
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
        return "ButtonWithIcon{}";
    }

    /**
     * Writes nothing, matching the Parcel constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
