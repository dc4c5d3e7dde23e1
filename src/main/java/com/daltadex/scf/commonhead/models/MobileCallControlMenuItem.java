/*
 * The mobile call control menu item model of the core, moved through a Parcel field by field: a
 * button of the call's menus (its text, state) with the kind of item it is and, for a reaction,
 * the reaction's code points and the skin tone chosen for it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * A call menu entry that adds the item kind and the reaction's and skin tone's code points on top
 * of Button's fields. Each override runs Button's part first, then its own three fields.
 */
public class MobileCallControlMenuItem extends Button implements Parcelable {

    public static final Creator<MobileCallControlMenuItem> CREATOR = new Creator<MobileCallControlMenuItem>() {
        @Override
        public MobileCallControlMenuItem createFromParcel(Parcel in) {
            return new MobileCallControlMenuItem(in);
        }

        @Override
        public MobileCallControlMenuItem[] newArray(int size) {
            return new MobileCallControlMenuItem[size];
        }
    };

    public MobileCallControlMoreMenuItemType itemType;
    public String reactionCodePoints = "";
    public String skinToneCodePoints = "";

    public MobileCallControlMenuItem(Parcel in) {
        // Button's fields are read first because writeToParcel writes them first; the three local
        // fields follow in the same order.
        super(in);
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.itemType = (MobileCallControlMoreMenuItemType) in.readValue(classLoader);
        this.reactionCodePoints = (String) in.readValue(classLoader);
        this.skinToneCodePoints = (String) in.readValue(classLoader);
    }

    public MobileCallControlMenuItem() {
        this(true);
    }

    public MobileCallControlMenuItem(boolean initialize) {
        super(initialize);
        if (initialize) {
            // values()[0] is StartLocalRecord. With initialize false, itemType stays null until it
            // is set.
            this.itemType = MobileCallControlMoreMenuItemType.values()[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // The cast below runs only after super.equals has returned true for the same object.
        if (!super.equals(object)) {
            return false;
        }
        MobileCallControlMenuItem that = (MobileCallControlMenuItem) object;
        return Objects.equals(this.itemType, that.itemType) &&
                Objects.equals(this.reactionCodePoints, that.reactionCodePoints) &&
                Objects.equals(this.skinToneCodePoints, that.skinToneCodePoints);
    }

    @Override
    public int hashCode() {
        // Folds Button's hash with the three local fields, so items that differ only in skin tone
        // usually hash apart.
        return 31 * super.hashCode() + Objects.hash(itemType, reactionCodePoints, skinToneCodePoints);
    }

    @Override
    public String toString() {
        // Shows itemType and Button's text but not the two code point strings.
        return "MobileCallControlMenuItem{itemType=" + itemType + ", " + super.toString() + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super first, then the local fields, matching the reads in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.itemType);
        dest.writeValue(this.reactionCodePoints);
        dest.writeValue(this.skinToneCodePoints);
    }
}
