/*
 * The breakout session item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionItem implements Parcelable {

    public static final Creator<BreakoutSessionItem> CREATOR = new Creator<BreakoutSessionItem>() {
        @Override
        public BreakoutSessionItem createFromParcel(Parcel in) {
            return new BreakoutSessionItem(in);
        }

        @Override
        public BreakoutSessionItem[] newArray(int size) {
            return new BreakoutSessionItem[size];
        }
    };

    public String name = "";

    public BreakoutSessionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
    }

    public BreakoutSessionItem() {
        this(true);
    }

    public BreakoutSessionItem(boolean initialize) {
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
        BreakoutSessionItem that = (BreakoutSessionItem) object;
        return java.util.Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name);
    }

    @Override
    public String toString() {
        return "BreakoutSessionItem{" + "name=" + name + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
    }
}
