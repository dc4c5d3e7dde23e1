/*
 * A button as the core describes it: its text and tooltip, whether it is enabled or hidden, and its
 * on/off state. ModelConstants.EMPTY_BUTTON, built without initializing its fields, stands for no
 * button. In a call's control list it is a Control with an on/off state.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class Button extends Control implements Parcelable {

    /**
     * Rebuilds a Button through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            return new Button(in);
        }

        @Override
        public Button[] newArray(int size) {
            return new Button[size];
        }
    };

    // isEnabled, text and tooltip are the CallControlButton's, isHidden the Control's.
    public ButtonState buttonState;

    /**
     * Reads isEnabled, isHidden, text, tooltip and buttonState in the exact order writeToParcel
     * writes them. Moving one field on only one side sends a value to the wrong field and fails
     * its cast.
     */
    public Button(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.isHidden = (Boolean) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
        this.buttonState = (ButtonState) in.readValue(classLoader);
    }

    public Button() {
        this(true);
    }

    /**
     * With true it enables and shows the button, empties text and tooltip, and sets buttonState to
     * ButtonState.values()[0], which is Off, the first declared constant, so reordering that enum
     * changes this default. With false nothing is set here, so buttonState stays null.
     */
    public Button(boolean initialize) {
        if (initialize) {
            this.isEnabled = true;
            this.isHidden = false;
            this.text = "";
            this.tooltip = "";
            this.buttonState = ButtonState.values()[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The exact class must match, so a Button never equals an instance of any other class, even a
     * subclass; all five fields are then compared null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Button that = (Button) object;
        return Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.isHidden, that.isHidden) &&
                Objects.equals(this.text, that.text) &&
                Objects.equals(this.tooltip, that.tooltip) &&
                Objects.equals(this.buttonState, that.buttonState);
    }

    /**
     * Each field adds Objects.hash of it, 31 plus the field's hash. For a default button,
     * isEnabled true (1231) turns 7 into 31*7+1262 = 1479, and isHidden false (1237) turns that
     * into 31*1479+1268 = 47117.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.isHidden));
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.tooltip));
        result = 31 * result + (Objects.hash(this.buttonState));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "Button{isEnabled=%s, isHidden=%s, text=%s, tooltip=%s, buttonState=%s}",
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("isHidden", this.isHidden),
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("tooltip", this.tooltip),
                LogHelper.debugStringValue("buttonState", this.buttonState)
        );
    }

    /**
     * Writes the five values with type tags through writeValue; the Parcel constructor reads them
     * back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.isHidden);
        dest.writeValue(this.text);
        dest.writeValue(this.tooltip);
        dest.writeValue(this.buttonState);
    }
}
