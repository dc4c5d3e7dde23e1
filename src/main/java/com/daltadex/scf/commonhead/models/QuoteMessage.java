/*
 * The quote message model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * A quoted message with its id, sender, text and display text. The four fields go through a Parcel
 * in declaration order, and all four take part in equals and hashCode.
 */
public class QuoteMessage implements Parcelable {

    public static final Creator<QuoteMessage> CREATOR = new Creator<QuoteMessage>() {
        @Override
        public QuoteMessage createFromParcel(Parcel in) {
            return new QuoteMessage(in);
        }

        @Override
        public QuoteMessage[] newArray(int size) {
            return new QuoteMessage[size];
        }
    };

    public UUID messageId;
    public String senderName;
    public String text;
    public String messageToDisplay;

    /**
     * Reads the four values in the order writeToParcel writes them; each cast expects the type
     * written at that place.
     */
    public QuoteMessage(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.messageId = (UUID) in.readValue(classLoader);
        this.senderName = (String) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.messageToDisplay = (String) in.readValue(classLoader);
    }

    public QuoteMessage() {
        // Chains to this(true), so the default quote has the shared empty id constant and three
        // empty strings.
        this(true);
    }

    /**
     * With initialize false nothing is assigned, and all four fields stay null.
     */
    public QuoteMessage(boolean initialize) {
        if (initialize) {
            this.messageId = ModelConstants.EMPTY_UUID;
            this.senderName = "";
            this.text = "";
            this.messageToDisplay = "";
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
        QuoteMessage that = (QuoteMessage) object;
        // Compares all four fields with null-safe equality, so two quotes that are both left
        // uninitialised compare equal.
        return Objects.equals(this.messageId, that.messageId) &&
                Objects.equals(this.senderName, that.senderName) &&
                Objects.equals(this.text, that.text) &&
                Objects.equals(this.messageToDisplay, that.messageToDisplay);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies the running value by 31 and adds Objects.hash of one field, which
        // is 31 plus the field's hash, or 31 when it is null.
        result = 31 * result + (Objects.hash(this.messageId));
        result = 31 * result + (Objects.hash(this.senderName));
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.messageToDisplay));
        return result;
    }

    @Override
    public String toString() {
        // Each field passes through LogHelper.debugStringValue with its name before formatting.
        return String.format(
                "QuoteMessage{messageId=%s, senderName=%s, text=%s, messageToDisplay=%s}",
                LogHelper.debugStringValue("messageId", this.messageId),
                LogHelper.debugStringValue("senderName", this.senderName),
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("messageToDisplay", this.messageToDisplay)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: messageId, senderName, text, messageToDisplay.
        dest.writeValue(this.messageId);
        dest.writeValue(this.senderName);
        dest.writeValue(this.text);
        dest.writeValue(this.messageToDisplay);
    }
}
