/*
 * The filter list option item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a title, and equality and hashing go by that title alone.
 */
public class FilterListOptionItem implements Parcelable {

    /**
     * The initializer gives "" to every instance, and none of the constructors change it.
     */
    public String title = "";

    public static final Creator<FilterListOptionItem> CREATOR = new Creator<FilterListOptionItem>() {
        @Override
        public FilterListOptionItem createFromParcel(Parcel in) {
            return new FilterListOptionItem(in);
        }

        @Override
        public FilterListOptionItem[] newArray(int size) {
            return new FilterListOptionItem[size];
        }
    };


    /**
     * Reads no values, matching writeToParcel, which writes none.
     */
    public FilterListOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public FilterListOptionItem() {
        this(true);
    }

    public FilterListOptionItem(boolean initialize) {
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
        FilterListOptionItem other = (FilterListOptionItem) object;
        // Two null titles are equal; otherwise String.equals decides.
        return title == null ? other.title == null : title.equals(other.title);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A null title adds 0, giving 7*31 = 217; otherwise the title's String hash is added to
        // 217.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterListOptionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
