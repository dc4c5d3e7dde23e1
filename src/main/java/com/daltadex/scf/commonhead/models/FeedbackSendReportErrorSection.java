/*
 * The dialog shown when the feedback could not be sent.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the three texts of the failure dialog, each a FeedbackTextItem with its own visibility.
 * The section moves through a Parcel as three nested values in a fixed order, and it compares by
 * those three items.
 */
public class FeedbackSendReportErrorSection implements Parcelable {

    /**
     * Android requires this exact field name so that a Parcel can rebuild the section.
     */
    public static final Creator<FeedbackSendReportErrorSection> CREATOR = new Creator<FeedbackSendReportErrorSection>() {
        @Override
        public FeedbackSendReportErrorSection createFromParcel(Parcel in) {
            return new FeedbackSendReportErrorSection(in);
        }

        @Override
        public FeedbackSendReportErrorSection[] newArray(int size) {
            return new FeedbackSendReportErrorSection[size];
        }
    };

    public FeedbackTextItem errorTitle;
    public FeedbackTextItem errorDesc;
    public FeedbackTextItem okButton;

    /**
     * Each readValue rebuilds a nested FeedbackTextItem through that class's CREATOR, using this
     * class's loader to find it. The order title, description, button mirrors writeToParcel.
     */
    public FeedbackSendReportErrorSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.errorTitle = (FeedbackTextItem) in.readValue(classLoader);
        this.errorDesc = (FeedbackTextItem) in.readValue(classLoader);
        this.okButton = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackSendReportErrorSection() {
        this(true);
    }

    /**
     * With true, each text gets its own default item. With false, all three stay null, so the
     * caller must set the items before reading any text.
     */
    public FeedbackSendReportErrorSection(boolean initialize) {
        if (initialize) {
            this.errorTitle = new FeedbackTextItem();
            this.errorDesc = new FeedbackTextItem();
            this.okButton = new FeedbackTextItem();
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
        FeedbackSendReportErrorSection that = (FeedbackSendReportErrorSection) object;
        // Equality delegates to FeedbackTextItem.equals, so two sections whose items were built
        // separately but hold the same text and visibility are equal.
        return Objects.equals(this.errorTitle, that.errorTitle) &&
                Objects.equals(this.errorDesc, that.errorDesc) &&
                Objects.equals(this.okButton, that.okButton);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based mixing over the three items. A null item contributes
        // Objects.hash(null) = 31, so an all-null section hashes to ((7*31+31)*31+31)*31+31 =
        // 239320.
        int result = 7;
        result = 31 * result + (Objects.hash(this.errorTitle));
        result = 31 * result + (Objects.hash(this.errorDesc));
        result = 31 * result + (Objects.hash(this.okButton));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackSendReportErrorSection{errorTitle=%s, errorDesc=%s, okButton=%s}",
                LogHelper.debugStringValue("errorTitle", this.errorTitle),
                LogHelper.debugStringValue("errorDesc", this.errorDesc),
                LogHelper.debugStringValue("okButton", this.okButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested item is written as a type tag followed by its own writeToParcel output.
        dest.writeValue(this.errorTitle);
        dest.writeValue(this.errorDesc);
        dest.writeValue(this.okButton);
    }
}
