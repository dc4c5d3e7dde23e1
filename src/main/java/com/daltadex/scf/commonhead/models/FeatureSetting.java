/*
 * The feature setting model of the core: a feature toggle's name, the section it is listed under,
 * whether it is on, and the address of a page about it ("" when there is none), moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureSetting implements Parcelable {

    public static final Creator<FeatureSetting> CREATOR = new Creator<FeatureSetting>() {
        @Override
        public FeatureSetting createFromParcel(Parcel in) {
            return new FeatureSetting(in);
        }

        @Override
        public FeatureSetting[] newArray(int size) {
            return new FeatureSetting[size];
        }
    };


    public String name = "";
    public String parentTitle = "";
    public boolean enabled;
    public String link = "";

    /**
     * Reads with readString and readInt in the same order writeToParcel writes: name, parentTitle,
     * enabled, then link.
     */
    public FeatureSetting(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        name = in.readString();
        parentTitle = in.readString();
        // Any non-zero int counts as enabled; this class's own writer only ever sends 1 or 0.
        enabled = in.readInt() != 0;
        link = in.readString();
    }

    public FeatureSetting() {
        this(true);
    }

    /**
     * The flag is ignored: the strings keep "" and enabled stays false.
     */
    public FeatureSetting(boolean initialize) {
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
        FeatureSetting other = (FeatureSetting) object;
        // Checks the primitive enabled first, then compares the three strings with Objects.equals,
        // which tolerates nulls.
        return enabled == other.enabled && java.util.Objects.equals(name, other.name)
                && java.util.Objects.equals(parentTitle, other.parentTitle) && java.util.Objects.equals(link, other.link);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The seed is folded in once: 31*7 = 217 is added to Objects.hash of the four fields. That
        // offset is the same for every instance, so it changes no collisions.
        result = 31 * result + java.util.Objects.hash(name, parentTitle, enabled, link);
        return result;
    }

    @Override
    public String toString() {
        // Prints only name and enabled, so settings that differ in parentTitle or link print the
        // same.
        return "FeatureSetting{name=" + name + ", enabled=" + enabled + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(parentTitle);
        // The boolean travels as an int (1 or 0) and is turned back into a boolean on read.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(link);
    }
}
