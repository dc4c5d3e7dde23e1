/*
 * The call history item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Describes one row of the call history list: ids for the call, its contact and its conversation,
 * two Label texts, the line badge and a list of detail rows.
 */
public class CallHistoryItem implements Parcelable {

    public static final Creator<CallHistoryItem> CREATOR = new Creator<CallHistoryItem>() {
        @Override
        public CallHistoryItem createFromParcel(Parcel in) {
            return new CallHistoryItem(in);
        }

        @Override
        public CallHistoryItem[] newArray(int size) {
            return new CallHistoryItem[size];
        }
    };

    /**
     * Field initializers run before any constructor body, so id through conversationId start as
     * empty strings even when the boolean constructor is passed false.
     */
    public String id = "";
    public String sessionId = "";
    public String contactId = "";
    public String conversationId = "";
    /**
     * These two have no initializer, so they stay null unless the boolean constructor gets true or
     * the Parcel constructor reads them.
     */
    public Label primaryTextLabel;
    public Label secondaryTextLabel;
    /** The line the call was on (its badge number and name), for an account with several lines; badge 0 otherwise. */
    public MultilineLabelData lineLabel = new MultilineLabelData();
    /** The rows of the call's details: what the call was, its time, its duration, its number or line. */
    public java.util.ArrayList<MultilineLabelData> detailLabels = new java.util.ArrayList<>();

    public CallHistoryItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.id = (String) in.readValue(classLoader);
        this.sessionId = (String) in.readValue(classLoader);
        this.contactId = (String) in.readValue(classLoader);
        this.conversationId = (String) in.readValue(classLoader);
        this.primaryTextLabel = (Label) in.readValue(classLoader);
        this.secondaryTextLabel = (Label) in.readValue(classLoader);
        // These reads replace the objects the field initializers created, and a value written as
        // null comes back as null.
        this.lineLabel = (MultilineLabelData) in.readValue(classLoader);
        // For a List, writeValue writes its elements one by one and readValue builds a new
        // ArrayList from them, reading each element with the given class loader; the cast here is
        // unchecked.
        this.detailLabels = (java.util.ArrayList<MultilineLabelData>) in.readValue(classLoader);
    }

    public CallHistoryItem() {
        this(true);
    }

    /**
     * With true, the two Labels get fresh instances, while lineLabel and detailLabels are not
     * touched and keep the objects from their initializers in either case.
     */
    public CallHistoryItem(boolean initialize) {
        if (initialize) {
            this.id = "";
            this.sessionId = "";
            this.contactId = "";
            this.conversationId = "";
            this.primaryTextLabel = new Label();
            this.secondaryTextLabel = new Label();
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
        CallHistoryItem that = (CallHistoryItem) object;
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.sessionId, that.sessionId) &&
                Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.primaryTextLabel, that.primaryTextLabel) &&
                Objects.equals(this.secondaryTextLabel, that.secondaryTextLabel) &&
                Objects.equals(this.lineLabel, that.lineLabel) &&
                Objects.equals(this.detailLabels, that.detailLabels);
    }

    @Override
    public int hashCode() {
        // Mixes in the four strings and the two Labels in field order but leaves out lineLabel and
        // detailLabels; items that equals calls equal still hash alike, because equals compares
        // these same six fields and more.
        int result = 7;
        result = 31 * result + (Objects.hash(this.id));
        result = 31 * result + (Objects.hash(this.sessionId));
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.primaryTextLabel));
        result = 31 * result + (Objects.hash(this.secondaryTextLabel));
        return result;
    }

    @Override
    public String toString() {
        return "CallHistoryItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values go out in the order the Parcel constructor reads them back.
        dest.writeValue(this.id);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.contactId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.primaryTextLabel);
        dest.writeValue(this.secondaryTextLabel);
        dest.writeValue(this.lineLabel);
        dest.writeValue(this.detailLabels);
    }
}
