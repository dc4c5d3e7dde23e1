/*
 * A button of the breakout assignment screen as the core gives it, moved through a Parcel field by
 * field: the action it stands for, its title, and whether it shows and may be used.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutActionButton implements Parcelable {

    public static final Creator<BreakoutActionButton> CREATOR = new Creator<BreakoutActionButton>() {
        @Override
        public BreakoutActionButton createFromParcel(Parcel in) {
            return new BreakoutActionButton(in);
        }

        @Override
        public BreakoutActionButton[] newArray(int size) {
            return new BreakoutActionButton[size];
        }
    };

    /**
     * Defaults to Unknown; the Parcel constructor replaces it with whatever value was written.
     */
    public BreakoutAssignmentActionType type = BreakoutAssignmentActionType.Unknown;
    public String title = "";
    /**
     * Primitive flags, false unless the Parcel constructor sets them.
     */
    public boolean enable;
    public boolean visible;

    @SuppressWarnings("unchecked")
    public BreakoutActionButton(Parcel in) {
        // Reads the four values in the order writeToParcel writes them; the class loader lets
        // readValue resolve the BreakoutAssignmentActionType class.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (BreakoutAssignmentActionType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        // Unboxes the Boolean read back; writeToParcel writes the primitive boxed, so the value is
        // not null while the two methods stay in step.
        this.enable = (Boolean) in.readValue(classLoader);
        this.visible = (Boolean) in.readValue(classLoader);
    }

    public BreakoutActionButton() {
        // Delegates to the boolean constructor; the type and title initializers run there, and
        // both flags start false.
        this(true);
    }

    public BreakoutActionButton(boolean initialize) {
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
        BreakoutActionButton that = (BreakoutActionButton) object;
        // enable and visible are autoboxed for Objects.equals, which matches == on the primitives.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(enable, that.enable) && java.util.Objects.equals(visible, that.visible);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flags, so a true flag adds 1231 and a false one 1237 at its
        // position; type adds an identity hash, so the result differs between runs.
        return java.util.Objects.hash(type, title, enable, visible);
    }

    @Override
    public String toString() {
        // String concatenation turns a null type or title into "null" instead of throwing.
        return "BreakoutActionButton{" + "type=" + type + ", " + "title=" + title + ", " + "enable=" + enable + ", " + "visible=" + visible + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeValue(this.type);
        dest.writeValue(this.title);
        dest.writeValue(this.enable);
        dest.writeValue(this.visible);
    }
}
