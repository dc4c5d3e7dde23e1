/*
 * An action offered on an assistant entry (such as copying it): its kind and its text.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * A parcelable action button on an assistant entry: the action kind and the label shown for it.
 */
public class MoreActionButton implements Parcelable {

    public static final Creator<MoreActionButton> CREATOR = new Creator<MoreActionButton>() {
        @Override
        public MoreActionButton createFromParcel(Parcel in) {
            return new MoreActionButton(in);
        }

        @Override
        public MoreActionButton[] newArray(int size) {
            return new MoreActionButton[size];
        }
    };

    /**
     * Copy is the only MoreActionType constant, so every button starts as a copy action.
     */
    public MoreActionType type = MoreActionType.Copy;
    public String text = "";

    /**
     * Reads type, then text, the order writeToParcel uses; a swap would fail the enum cast.
     */
    public MoreActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (MoreActionType) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
    }

    public MoreActionButton() {
        this(true);
    }

    /**
     * Empty; the field initialisers already give Copy and "".
     */
    public MoreActionButton(boolean initialize) {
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
        MoreActionButton that = (MoreActionButton) object;
        // Both fields are compared with Objects.equals, so matching nulls count as equal.
        return Objects.equals(this.type, that.type)
                && Objects.equals(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, text);
    }

    @Override
    public String toString() {
        return "MoreActionButton{" + "type=" + type + ", " + "text=" + text + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this order.
        dest.writeValue(this.type);
        dest.writeValue(this.text);
    }
}
