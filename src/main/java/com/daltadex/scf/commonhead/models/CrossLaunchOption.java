/*
 * The cross launch option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one launch choice by its type, a name and a selected flag, which are set through the
 * three-argument constructor below.
 */
public class CrossLaunchOption implements Parcelable {

    public static final Creator<CrossLaunchOption> CREATOR = new Creator<CrossLaunchOption>() {
        @Override
        public CrossLaunchOption createFromParcel(Parcel in) {
            return new CrossLaunchOption(in);
        }

        @Override
        public CrossLaunchOption[] newArray(int size) {
            return new CrossLaunchOption[size];
        }
    };


    /**
     * Reads nothing, matching writeToParcel, which writes nothing, so the parcel position is left
     * unchanged.
     */
    public CrossLaunchOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CrossLaunchOption() {
        this(true);
    }

    public CrossLaunchOption(boolean initialize) {
    }

    /**
     * Constructors other than the three-argument one leave type as ThisApp, optionName empty and
     * selected false.
     */
    public CrossLaunchOptionType type = CrossLaunchOptionType.ThisApp;

    public String optionName = "";

    public boolean selected;

    /**
     * Stores the three arguments as given; a null type or name is kept as null.
     */
    public CrossLaunchOption(CrossLaunchOptionType type, String optionName, boolean selected) {
        this.type = type;
        this.optionName = optionName;
        this.selected = selected;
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
        return "CrossLaunchOption{}";
    }

    /**
     * Writes no bytes for this object, so other values in the same parcel follow directly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
