/*
 * Describes an empty-state screen made of a view type, header and body text, and three buttons,
 * and moves it through a Parcel. The Parcel constructor reads the six fields in the same order
 * writeToParcel writes them. equals and hashCode compare all six fields, and toString shows only
 * the view type.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;

/**
 * Exposes fixed properties and actions of {@link EmptyViewInfo} to UI layer.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class EmptyViewInfo implements Parcelable {

    /**
     * Creator object defined by the {@link Parcelable} interface.
     */
    public static final Creator<EmptyViewInfo> CREATOR = new Creator<EmptyViewInfo>() {
        @Override
        public EmptyViewInfo createFromParcel(Parcel in) {
            // Android locates this CREATOR by name and calls here to rebuild an instance from
            // parcelled data.
            return new EmptyViewInfo(in);
        }

        @Override
        public EmptyViewInfo[] newArray(int size) {
            return new EmptyViewInfo[size];
        }
    };

    /**
     * The type of this model object.
     */
    public EmptyViewType emptyViewType;

    /**
     * Empty tab header text to display on Meeting screen
     */
    public String headerText = "";

    /**
     * Empty tab body text to display on Meeting screen
     */
    public String bodyText = "";

    /**
     * WebEx assistant button
     */
    public Button webexAssistantButton;

    /**
     * Start transcript button
     */
    public Button startTranscriptButton;

    /**
     * Continue previous transcript button
     */
    public Button continueTranscriptButton;

    /**
     * Intended for internal use only.
     */
    public EmptyViewInfo(Parcel in) {
        // Reads mirror writeToParcel one to one; reordering either side would hand a String to a
        // Button cast or swap the header and body texts.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.emptyViewType = (EmptyViewType) in.readValue(classLoader);
        this.headerText = (String) in.readValue(classLoader);
        this.bodyText = (String) in.readValue(classLoader);
        this.webexAssistantButton = (Button) in.readValue(classLoader);
        this.startTranscriptButton = (Button) in.readValue(classLoader);
        this.continueTranscriptButton = (Button) in.readValue(classLoader);
    }

    /**
     * Constructor intended for creation by client UI layers.
     */
    public EmptyViewInfo() {
        // Defaults through the initializing constructor so the UI gets a non-null type and
        // non-null buttons.
        this(true);
    }

    /**
     * Constructor allowing optional properties initialization.
     *
     * @param initialize True if properties should be initialized, false to skip
     */
    public EmptyViewInfo(boolean initialize) {
        // With false, emptyViewType and the buttons stay null, while the two texts keep their
        // field initializers of "".
        if (initialize) {
            // values()[0] picks the first declared constant, so reordering EmptyViewType changes
            // this default.
            this.emptyViewType = EmptyViewType.values()[0];
            this.headerText = "";
            this.bodyText = "";
            // All three buttons start out referencing the same ModelConstants.EMPTY_BUTTON object.
            this.webexAssistantButton = ModelConstants.EMPTY_BUTTON;
            this.startTranscriptButton = ModelConstants.EMPTY_BUTTON;
            this.continueTranscriptButton = ModelConstants.EMPTY_BUTTON;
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
        EmptyViewInfo that = (EmptyViewInfo) object;
        // Objects.equals lets null fields match null fields, as happens after the initialize-false
        // constructor.
        return  Objects.equals(this.emptyViewType, that.emptyViewType) &&
                Objects.equals(this.headerText, that.headerText) &&
                Objects.equals(this.bodyText, that.bodyText) &&
                Objects.equals(this.webexAssistantButton, that.webexAssistantButton) &&
                Objects.equals(this.startTranscriptButton, that.startTranscriptButton) &&
                Objects.equals(this.continueTranscriptButton, that.continueTranscriptButton);
    }

    @Override
    public int hashCode() {
        // Each step adds Objects.hash(field), which is 31 plus the field's hash; an empty
        // headerText hashes to 0, so it adds 31.
        int result = 7;
        result = 31 * result + (Objects.hash(this.emptyViewType));
        result = 31 * result + (Objects.hash(this.headerText));
        result = 31 * result + (Objects.hash(this.bodyText));
        result = 31 * result + (Objects.hash(this.webexAssistantButton));
        result = 31 * result + (Objects.hash(this.startTranscriptButton));
        result = 31 * result + (Objects.hash(this.continueTranscriptButton));
        return result;
    }

    @Override
    public String toString() {
        // Only emptyViewType reaches the log text, through LogHelper.debugStringValue.
        return String.format(
                "EmptyViewInfo{" +
                "emptyViewType=%s}",
                LogHelper.debugStringValue("emptyViewType", this.emptyViewType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor reads back.
        dest.writeValue(this.emptyViewType);
        dest.writeValue(this.headerText);
        dest.writeValue(this.bodyText);
        dest.writeValue(this.webexAssistantButton);
        dest.writeValue(this.startTranscriptButton);
        dest.writeValue(this.continueTranscriptButton);
    }
}
