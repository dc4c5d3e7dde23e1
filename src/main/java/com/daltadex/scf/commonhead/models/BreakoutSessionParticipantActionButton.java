/*
 * An action on a breakout participant, moved through a Parcel field by field: its type, title,
 * and whether it shows, may be used and goes in the menu.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one participant action, written and read as type, title, enable, showMenu,
 * visible.
 */
public class BreakoutSessionParticipantActionButton implements Parcelable {

    public static final Creator<BreakoutSessionParticipantActionButton> CREATOR = new Creator<BreakoutSessionParticipantActionButton>() {
        @Override
        public BreakoutSessionParticipantActionButton createFromParcel(Parcel in) {
            return new BreakoutSessionParticipantActionButton(in);
        }

        @Override
        public BreakoutSessionParticipantActionButton[] newArray(int size) {
            return new BreakoutSessionParticipantActionButton[size];
        }
    };

    /**
     * A new button is a Move action with an empty title. It is disabled, not in the menu and not
     * visible until its flags are set.
     */
    public BreakoutSessionParticipantActionButtonType type = BreakoutSessionParticipantActionButtonType.Move;
    public String title = "";
    public boolean enable;
    public boolean showMenu;
    public boolean visible;

    /**
     * The three flags are read in the same order they are written. Swapping showMenu and visible
     * here would silently exchange them, because both are Booleans and no cast would fail.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionParticipantActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The enum comes back through Serializable handling as the same constant.
        this.type = (BreakoutSessionParticipantActionButtonType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.enable = (Boolean) in.readValue(classLoader);
        this.showMenu = (Boolean) in.readValue(classLoader);
        // Unboxing is safe only because each flag was written from a primitive.
        this.visible = (Boolean) in.readValue(classLoader);
    }

    public BreakoutSessionParticipantActionButton() {
        this(true);
    }

    public BreakoutSessionParticipantActionButton(boolean initialize) {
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
        BreakoutSessionParticipantActionButton that = (BreakoutSessionParticipantActionButton) object;
        // All five fields must match, the same five that hashCode combines.
        return java.util.Objects.equals(type, that.type) && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(enable, that.enable) && java.util.Objects.equals(showMenu, that.showMenu) && java.util.Objects.equals(visible, that.visible);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, title, enable, showMenu, visible);
    }

    @Override
    public String toString() {
        return "BreakoutSessionParticipantActionButton{" + "type=" + type + ", " + "title=" + title + ", " + "enable=" + enable + ", " + "showMenu=" + showMenu + ", " + "visible=" + visible + "}";
    }

    /**
     * Changing the position of any flag here needs the same change in the Parcel constructor, or
     * flags swap without an error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.title);
        dest.writeValue(this.enable);
        dest.writeValue(this.showMenu);
        dest.writeValue(this.visible);
    }
}
