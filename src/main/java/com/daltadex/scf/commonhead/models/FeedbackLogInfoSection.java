/*
 * The dialog that tells what logs are sent.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the title, body and OK button texts of the log information dialog; it is parceled,
 * compared and hashed over those three items in that order.
 */
public class FeedbackLogInfoSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds the dialog.
     */
    public static final Creator<FeedbackLogInfoSection> CREATOR = new Creator<FeedbackLogInfoSection>() {
        @Override
        public FeedbackLogInfoSection createFromParcel(Parcel in) {
            return new FeedbackLogInfoSection(in);
        }

        @Override
        public FeedbackLogInfoSection[] newArray(int size) {
            return new FeedbackLogInfoSection[size];
        }
    };

    public FeedbackTextItem logInfoTitle;
    public FeedbackTextItem logInfoText;
    public FeedbackTextItem okButton;

    /**
     * Reads title, text and OK button in the order writeToParcel wrote them; since all three are
     * FeedbackTextItem, a reordering would swap texts without any cast error.
     */
    public FeedbackLogInfoSection(Parcel in) {
        // The class's own loader lets readValue find FeedbackTextItem for each nested value.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.logInfoTitle = (FeedbackTextItem) in.readValue(classLoader);
        this.logInfoText = (FeedbackTextItem) in.readValue(classLoader);
        this.okButton = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackLogInfoSection() {
        this(true);
    }

    /**
     * With initialize true all three items are fresh FeedbackTextItem objects; with false they
     * stay null, which equals, hashCode and writeValue all accept.
     */
    public FeedbackLogInfoSection(boolean initialize) {
        if (initialize) {
            this.logInfoTitle = new FeedbackTextItem();
            this.logInfoText = new FeedbackTextItem();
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
        FeedbackLogInfoSection that = (FeedbackLogInfoSection) object;
        // All three items must match by Objects.equals, and nulls in the same slot count as a
        // match.
        return Objects.equals(this.logInfoTitle, that.logInfoTitle) &&
                Objects.equals(this.logInfoText, that.logInfoText) &&
                Objects.equals(this.okButton, that.okButton);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The running value starts at 7 and takes 31 * result + 31 + item.hashCode() per item;
        // with all three items null the steps are 248, 7719 and 239320.
        result = 31 * result + (Objects.hash(this.logInfoTitle));
        result = 31 * result + (Objects.hash(this.logInfoText));
        result = 31 * result + (Objects.hash(this.okButton));
        return result;
    }

    @Override
    public String toString() {
        // Each item goes through LogHelper.debugStringValue with its field name before it is
        // placed in the template.
        return String.format(
                "FeedbackLogInfoSection{logInfoTitle=%s, logInfoText=%s, okButton=%s}",
                LogHelper.debugStringValue("logInfoTitle", this.logInfoTitle),
                LogHelper.debugStringValue("logInfoText", this.logInfoText),
                LogHelper.debugStringValue("okButton", this.okButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, text and OK button in the same order that the Parcel constructor reads
        // them.
        dest.writeValue(this.logInfoTitle);
        dest.writeValue(this.logInfoText);
        dest.writeValue(this.okButton);
    }
}
