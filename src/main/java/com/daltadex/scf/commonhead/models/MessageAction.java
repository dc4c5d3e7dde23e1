/*
 * The message action model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * A message action with its type, title, enabled and confirmation flags, button state and the
 * alert used to confirm it. The six values cross a Parcel in the declared field order.
 */
public class MessageAction implements Parcelable {

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };

    public MessageActionType messageActionType;
    public String title;
    public boolean isEnabled;
    public boolean requiresConfirmation;
    public ButtonState buttonState;
    public MessageAlertWithOption confirmationAlert;

    public MessageAction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.messageActionType = (MessageActionType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        // Reads the six values in exactly writeToParcel's order. The two flags are primitives that
        // writeValue boxed as non-null Booleans, so the values read here unbox into the fields.
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.requiresConfirmation = (Boolean) in.readValue(classLoader);
        // The class loader lets readValue recreate the nested button state and confirmation alert
        // from this app's classes. The alert is Parcelable, so it comes back through
        // MessageAlertWithOption's CREATOR.
        this.buttonState = (ButtonState) in.readValue(classLoader);
        this.confirmationAlert = (MessageAlertWithOption) in.readValue(classLoader);
    }

    public MessageAction() {
        this(true);
    }

    /**
     * With initialize true, the type and button state take the first constant their enums declare,
     * the title is empty, both flags are false and a fully initialized MessageAlertWithOption is
     * created. With false, the four reference fields stay null and the flags are false.
     */
    public MessageAction(boolean initialize) {
        if (initialize) {
            this.messageActionType = MessageActionType.values()[0];
            this.title = "";
            this.isEnabled = false;
            this.requiresConfirmation = false;
            this.buttonState = ButtonState.values()[0];
            this.confirmationAlert = new MessageAlertWithOption();
        }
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
        MessageAction that = (MessageAction) object;
        // Objects.equals boxes the two boolean flags and compares them by value; a null nested
        // alert on both sides counts as equal.
        return Objects.equals(this.messageActionType, that.messageActionType) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.requiresConfirmation, that.requiresConfirmation) &&
                Objects.equals(this.buttonState, that.buttonState) &&
                Objects.equals(this.confirmationAlert, that.confirmationAlert);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.messageActionType));
        result = 31 * result + (Objects.hash(this.title));
        // Objects.hash(false) is 31 + 1237 = 1268 and Objects.hash(true) is 31 + 1231 = 1262, so
        // each flag step adds one of these after multiplying by 31.
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.requiresConfirmation));
        result = 31 * result + (Objects.hash(this.buttonState));
        result = 31 * result + (Objects.hash(this.confirmationAlert));
        return result;
    }

    @Override
    public String toString() {
        // Each value is passed with its field name through LogHelper.debugStringValue before
        // filling its %s, so the argument list must keep one entry per placeholder or
        // String.format throws.
        return String.format(
                "MessageAction{messageActionType=%s, title=%s, isEnabled=%s, requiresConfirmation=%s, buttonState=%s, confirmationAlert=%s}",
                LogHelper.debugStringValue("messageActionType", this.messageActionType),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("requiresConfirmation", this.requiresConfirmation),
                LogHelper.debugStringValue("buttonState", this.buttonState),
                LogHelper.debugStringValue("confirmationAlert", this.confirmationAlert)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageActionType);
        dest.writeValue(this.title);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.requiresConfirmation);
        dest.writeValue(this.buttonState);
        dest.writeValue(this.confirmationAlert);
    }
}
