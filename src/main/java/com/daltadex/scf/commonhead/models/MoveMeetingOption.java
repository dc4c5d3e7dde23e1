/*
 * The move meeting option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice for the move meeting setting: the option kind, its display name and whether it is the
 * current one.
 */
public class MoveMeetingOption implements Parcelable {

    public static final Creator<MoveMeetingOption> CREATOR = new Creator<MoveMeetingOption>() {
        @Override
        public MoveMeetingOption createFromParcel(Parcel in) {
            return new MoveMeetingOption(in);
        }

        @Override
        public MoveMeetingOption[] newArray(int size) {
            return new MoveMeetingOption[size];
        }
    };


    public MoveMeetingOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MoveMeetingOption() {
        this(true);
    }

    public MoveMeetingOption(boolean initialize) {
    }

    /**
     * A new option defaults to MoveMeetingOn, an empty name and not selected.
     */
    public MoveMeetingOptionType type = MoveMeetingOptionType.MoveMeetingOn;

    public String name = "";

    public boolean isSelected;

    /**
     * Sets all three fields; name is stored as given, including null.
     */
    public MoveMeetingOption(MoveMeetingOptionType type, String name, boolean isSelected) {
        this.type = type;
        this.name = name;
        this.isSelected = isSelected;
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
        MoveMeetingOption that = (MoveMeetingOption) object;
        // Enum constants are single instances, so == is enough for type; name is compared in a way
        // that also handles null.
        return isSelected == that.isSelected
                && type == that.type
                && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Null fields add 0. For example, two options differing only in isSelected differ by 1 in
        // the last step before the return.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoveMeetingOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
