/*
 * The header of the send-feedback screen: cancel, title and send.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the cancel icon button and the title and send text items of the header, and parcels and
 * compares them field by field.
 */
public class FeedbackHeaderSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a header.
     */
    public static final Creator<FeedbackHeaderSection> CREATOR = new Creator<FeedbackHeaderSection>() {
        @Override
        public FeedbackHeaderSection createFromParcel(Parcel in) {
            return new FeedbackHeaderSection(in);
        }

        @Override
        public FeedbackHeaderSection[] newArray(int size) {
            return new FeedbackHeaderSection[size];
        }
    };

    public FeedbackIconButton cancelButton;
    public FeedbackTextItem title;
    public FeedbackTextItem sendButton;

    /**
     * Reads in the write order cancel, title, send. Because cancelButton is a FeedbackIconButton
     * and the other two are FeedbackTextItem, misordering cancel against a text item fails the
     * cast with ClassCastException, while swapping title and send would go unnoticed.
     */
    public FeedbackHeaderSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.cancelButton = (FeedbackIconButton) in.readValue(classLoader);
        this.title = (FeedbackTextItem) in.readValue(classLoader);
        this.sendButton = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackHeaderSection() {
        this(true);
    }

    /**
     * The default cancel button comes from FeedbackIconButton's constructor, which sets its icon
     * to None and its visibility to Hide, the first constant of each enum.
     */
    public FeedbackHeaderSection(boolean initialize) {
        if (initialize) {
            this.cancelButton = new FeedbackIconButton();
            this.title = new FeedbackTextItem();
            this.sendButton = new FeedbackTextItem();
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
        FeedbackHeaderSection that = (FeedbackHeaderSection) object;
        // All three fields must match, and two nulls in the same slot count as a match.
        return Objects.equals(this.cancelButton, that.cancelButton) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.sendButton, that.sendButton);
    }

    @Override
    public int hashCode() {
        // Each field adds 31 + its hash after the running value is multiplied by 31; with all
        // three fields null the steps are 248, 7719 and 239320.
        int result = 7;
        result = 31 * result + (Objects.hash(this.cancelButton));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.sendButton));
        return result;
    }

    @Override
    public String toString() {
        // Each field is passed to LogHelper.debugStringValue with its name before it is placed in
        // the template.
        return String.format(
                "FeedbackHeaderSection{cancelButton=%s, title=%s, sendButton=%s}",
                LogHelper.debugStringValue("cancelButton", this.cancelButton),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("sendButton", this.sendButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order has to stay in step with the reads in the Parcel constructor.
        dest.writeValue(this.cancelButton);
        dest.writeValue(this.title);
        dest.writeValue(this.sendButton);
    }
}
