/*
 * The call control button model of the core, moved through a Parcel field by field: which control
 * it is, whether it can be used, its label and its tooltip. A Button is one with an on/off state.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallControlButton implements Parcelable {

    /**
     * Rebuilds a CallControlButton through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<CallControlButton> CREATOR = new Creator<CallControlButton>() {
        @Override
        public CallControlButton createFromParcel(Parcel in) {
            return new CallControlButton(in);
        }

        @Override
        public CallControlButton[] newArray(int size) {
            return new CallControlButton[size];
        }
    };

    /**
     * buttonControlType and isEnabled have no initializer, so they are null and false until a
     * constructor sets them; text and tooltip start empty.
     */
    public ButtonControlType buttonControlType;
    public boolean isEnabled;
    public String text = "";
    public String tooltip = "";

    /**
     * Reads the type, enabled flag, text and tooltip in writeToParcel's order; a type written as
     * null comes back null.
     */
    public CallControlButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.buttonControlType = (ButtonControlType) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
    }

    public CallControlButton() {
        this(true);
    }

    /**
     * With true the type becomes the first declared ButtonControlType constant and the button is
     * enabled. With false the type stays null, isEnabled stays false, and text and tooltip keep
     * their empty initializers.
     */
    public CallControlButton(boolean initialize) {
        if (initialize) {
            this.buttonControlType = ButtonControlType.values()[0];
            this.isEnabled = true;
            this.text = "";
            this.tooltip = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires an exact class match, so a subclass instance never equals. isEnabled is compared
     * with ==, the other three null-safely; hashCode hashes the same four, so equal buttons hash
     * alike.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CallControlButton that = (CallControlButton) object;
        return java.util.Objects.equals(this.buttonControlType, that.buttonControlType) &&
                this.isEnabled == that.isEnabled &&
                java.util.Objects.equals(this.text, that.text) &&
                java.util.Objects.equals(this.tooltip, that.tooltip);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(buttonControlType, isEnabled, text, tooltip);
    }

    @Override
    public String toString() {
        return "CallControlButton{buttonControlType=" + buttonControlType + ", isEnabled=" + isEnabled
                + ", text=" + text + ", tooltip=" + tooltip + "}";
    }

    /**
     * Writes the four values in the order the Parcel constructor reads them; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.buttonControlType);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.text);
        dest.writeValue(this.tooltip);
    }
}
