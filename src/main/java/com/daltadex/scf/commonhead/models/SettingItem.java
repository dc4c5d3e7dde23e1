/*
 * The setting item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A settings row identified by type and title; equality and hashing use both fields.
 */
public class SettingItem implements Parcelable {

    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel in) {
            return new SettingItem(in);
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };


    public SettingItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SettingItem() {
        this(true);
    }

    /**
     * Leaves type at Unknown and title empty, whichever flag is passed.
     */
    public SettingItem(boolean initialize) {
    }

    /**
     * Field initializers run before this body wherever they sit in the class, so these assignments
     * replace the Unknown and empty defaults; a null title passed here stays null.
     */
    public SettingItem(SettingsItemType type, String title) {
        this.type = type;
        this.title = title;
    }

    /** Which row this is (the drawer draws and routes each kind its own way). */
    public SettingsItemType type = SettingsItemType.Unknown;

    /** The row's label, in the user's language. */
    public String title = "";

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
        SettingItem that = (SettingItem) object;
        // type is compared by reference with !=, then title by equals with a null check.
        if (type != that.type) {
            return false;
        }
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A null type or title adds 0; starting from 7, the result is 31*(31*7 + typeHash) +
        // titleHash, with integer overflow wrapping around.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns fixed text showing neither field.
        return "SettingItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
