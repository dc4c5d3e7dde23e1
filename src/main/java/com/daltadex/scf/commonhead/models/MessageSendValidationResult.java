/*
 * The message send validation result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class MessageSendValidationResult implements Parcelable {

    public static final Creator<MessageSendValidationResult> CREATOR = new Creator<MessageSendValidationResult>() {
        @Override
        public MessageSendValidationResult createFromParcel(Parcel in) {
            return new MessageSendValidationResult(in);
        }

        @Override
        public MessageSendValidationResult[] newArray(int size) {
            return new MessageSendValidationResult[size];
        }
    };

    /**
     * Both fields are null after the boolean constructor with false, unless a caller sets them.
     */
    public MessageSendValidationResultType validationResult;
    public MessageAlertWithOption messageAlert;

    public MessageSendValidationResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads follow writeToParcel's order; each cast throws ClassCastException if the value
        // stored in that slot is of another type.
        this.validationResult = (MessageSendValidationResultType) in.readValue(classLoader);
        this.messageAlert = (MessageAlertWithOption) in.readValue(classLoader);
    }

    public MessageSendValidationResult() {
        this(true);
    }

    public MessageSendValidationResult(boolean initialize) {
        if (initialize) {
            // values()[0] is the first declared constant, Success, the only one this enum
            // declares.
            this.validationResult = MessageSendValidationResultType.values()[0];
            this.messageAlert = new MessageAlertWithOption();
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
        MessageSendValidationResult that = (MessageSendValidationResult) object;
        // Objects.equals treats two null fields as equal, so a result built with false equals
        // another such one.
        return Objects.equals(this.validationResult, that.validationResult) &&
                Objects.equals(this.messageAlert, that.messageAlert);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step adds 31 plus one field's hash. The enum's hash is Object's identity hash, so
        // the same values can hash differently in another process, and the result should not be
        // stored or sent.
        result = 31 * result + (Objects.hash(this.validationResult));
        result = 31 * result + (Objects.hash(this.messageAlert));
        return result;
    }

    @Override
    public String toString() {
        // Field text comes from LogHelper.debugStringValue with each field's name.
        return String.format(
                "MessageSendValidationResult{validationResult=%s, messageAlert=%s}",
                LogHelper.debugStringValue("validationResult", this.validationResult),
                LogHelper.debugStringValue("messageAlert", this.messageAlert)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The slot order here is the contract with the Parcel constructor; writeValue also accepts
        // null.
        dest.writeValue(this.validationResult);
        dest.writeValue(this.messageAlert);
    }
}
