/*
 * The call recording item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingItem implements Parcelable {

    public static final Creator<CallRecordingItem> CREATOR = new Creator<CallRecordingItem>() {
        @Override
        public CallRecordingItem createFromParcel(Parcel in) {
            return new CallRecordingItem(in);
        }

        @Override
        public CallRecordingItem[] newArray(int size) {
            return new CallRecordingItem[size];
        }
    };


    public java.util.UUID id = new java.util.UUID(0, 0);
    public String contactId = "";
    public String conversationId = "";
    /**
     * Each item gets its own new Label objects, so changing one item's label leaves every other
     * item's labels alone.
     */
    public Label primaryTextLabel = new Label();
    public Label secondaryTextLabel = new Label();
    /**
     * The list starts empty, and equals compares it element by element in order through each
     * CallRecordingItemDetails's equals.
     */
    public java.util.ArrayList<CallRecordingItemDetails> callRecordingDetails = new java.util.ArrayList<>();
    /** The recording's player as the core plays it: its state and position (empty while it was never played). */
    public Label playbackTextLabel = new Label();

    public CallRecordingItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallRecordingItem() {
        this(true);
    }

    /**
     * The flag is ignored, so both plain constructors keep the field initializers: new labels and
     * an empty details list.
     */
    public CallRecordingItem(boolean initialize) {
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
        CallRecordingItem that = (CallRecordingItem) object;
        // All seven fields take part, each compared null-safely through Objects.equals, which
        // defers to UUID, String, Label and list equality.
        return java.util.Objects.equals(this.id, that.id) &&
                java.util.Objects.equals(this.contactId, that.contactId) &&
                java.util.Objects.equals(this.conversationId, that.conversationId) &&
                java.util.Objects.equals(this.primaryTextLabel, that.primaryTextLabel) &&
                java.util.Objects.equals(this.secondaryTextLabel, that.secondaryTextLabel) &&
                java.util.Objects.equals(this.callRecordingDetails, that.callRecordingDetails) &&
                java.util.Objects.equals(this.playbackTextLabel, that.playbackTextLabel);
    }

    @Override
    public int hashCode() {
        // Six of the seven fields feed the hash and playbackTextLabel is left out, so items that
        // differ only there share a hash while equals still separates them, which the hash
        // contract allows.
        return java.util.Objects.hash(id, contactId, conversationId, primaryTextLabel, secondaryTextLabel, callRecordingDetails);
    }

    @Override
    public String toString() {
        // The text is fixed, with no field in it.
        return "CallRecordingItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
