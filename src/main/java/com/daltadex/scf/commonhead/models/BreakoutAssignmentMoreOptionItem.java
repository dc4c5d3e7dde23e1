/*
 * An item of a breakout assignment more menu, moved through a Parcel field by field: the action,
 * its title and whether it may be picked.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one menu entry, written and read as type, title, enable.
 */
public class BreakoutAssignmentMoreOptionItem implements Parcelable {

    public static final Creator<BreakoutAssignmentMoreOptionItem> CREATOR = new Creator<BreakoutAssignmentMoreOptionItem>() {
        @Override
        public BreakoutAssignmentMoreOptionItem createFromParcel(Parcel in) {
            return new BreakoutAssignmentMoreOptionItem(in);
        }

        @Override
        public BreakoutAssignmentMoreOptionItem[] newArray(int size) {
            return new BreakoutAssignmentMoreOptionItem[size];
        }
    };

    /**
     * A new item has type Unknown, an empty title and enable false, so it cannot be picked until
     * enable is set.
     */
    public BreakoutAssignmentActionType type = BreakoutAssignmentActionType.Unknown;
    public String title = "";
    public boolean enable;

    /**
     * Reads follow the write order. The enum comes back through Serializable handling as the same
     * constant.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentMoreOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (BreakoutAssignmentActionType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        // Unboxing would fail only on a null, which the primitive field never writes.
        this.enable = (Boolean) in.readValue(classLoader);
    }

    public BreakoutAssignmentMoreOptionItem() {
        this(true);
    }

    public BreakoutAssignmentMoreOptionItem(boolean initialize) {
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
        BreakoutAssignmentMoreOptionItem that = (BreakoutAssignmentMoreOptionItem) object;
        // Two items are equal only if type, title and enable all match, the same fields hashCode
        // uses.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(enable, that.enable);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, title, enable);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentMoreOptionItem{" + "type=" + type + ", " + "title=" + title + ", " + "enable=" + enable + "}";
    }

    /**
     * Write order here is the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.title);
        dest.writeValue(this.enable);
    }
}
