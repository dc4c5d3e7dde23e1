/*
 * The disclaimer about sending diagnostic data, and its dialog.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the disclaimer line and the title, text and OK button of its dialog.
 */
public class FeedbackCEDDisclaimerSection implements Parcelable {

    public static final Creator<FeedbackCEDDisclaimerSection> CREATOR = new Creator<FeedbackCEDDisclaimerSection>() {
        @Override
        public FeedbackCEDDisclaimerSection createFromParcel(Parcel in) {
            return new FeedbackCEDDisclaimerSection(in);
        }

        @Override
        public FeedbackCEDDisclaimerSection[] newArray(int size) {
            return new FeedbackCEDDisclaimerSection[size];
        }
    };

    public String disclaimerText = "";
    public String disclaimerDialogTitle = "";
    public String disclaimerDialogText = "";
    /**
     * Null unless the boolean constructor runs with true, unlike the three strings, which start as
     * "".
     */
    public FeedbackTextItem disclaimerDialogOkButton;

    /**
     * Reads the three strings and then the button, in the order writeToParcel writes them. If the
     * sender wrote something other than a FeedbackTextItem last, the cast throws
     * ClassCastException.
     */
    public FeedbackCEDDisclaimerSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.disclaimerText = (String) in.readValue(classLoader);
        this.disclaimerDialogTitle = (String) in.readValue(classLoader);
        this.disclaimerDialogText = (String) in.readValue(classLoader);
        this.disclaimerDialogOkButton = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackCEDDisclaimerSection() {
        this(true);
    }

    /**
     * With true, it sets the strings to "" again and creates a fresh button. With false, the
     * strings still hold "" from their initializers but the button stays null.
     */
    public FeedbackCEDDisclaimerSection(boolean initialize) {
        if (initialize) {
            this.disclaimerText = "";
            this.disclaimerDialogTitle = "";
            this.disclaimerDialogText = "";
            this.disclaimerDialogOkButton = new FeedbackTextItem();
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
        FeedbackCEDDisclaimerSection that = (FeedbackCEDDisclaimerSection) object;
        // Compares all four fields with Objects.equals, so a null button equals only another null
        // button.
        return Objects.equals(this.disclaimerText, that.disclaimerText) &&
                Objects.equals(this.disclaimerDialogTitle, that.disclaimerDialogTitle) &&
                Objects.equals(this.disclaimerDialogText, that.disclaimerDialogText) &&
                Objects.equals(this.disclaimerDialogOkButton, that.disclaimerDialogOkButton);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step adds Objects.hash of one field, which is 31 plus the field's hash. With three
        // empty strings: 7 → 248 → 7719 → 239320, before the button's part is folded in.
        result = 31 * result + (Objects.hash(this.disclaimerText));
        result = 31 * result + (Objects.hash(this.disclaimerDialogTitle));
        result = 31 * result + (Objects.hash(this.disclaimerDialogText));
        result = 31 * result + (Objects.hash(this.disclaimerDialogOkButton));
        return result;
    }

    @Override
    public String toString() {
        // Passes each field and its name to LogHelper.debugStringValue and fills the %s slots in
        // the order the fields are declared.
        return String.format(
                "FeedbackCEDDisclaimerSection{disclaimerText=%s, disclaimerDialogTitle=%s, disclaimerDialogText=%s, disclaimerDialogOkButton=%s}",
                LogHelper.debugStringValue("disclaimerText", this.disclaimerText),
                LogHelper.debugStringValue("disclaimerDialogTitle", this.disclaimerDialogTitle),
                LogHelper.debugStringValue("disclaimerDialogText", this.disclaimerDialogText),
                LogHelper.debugStringValue("disclaimerDialogOkButton", this.disclaimerDialogOkButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor field for field.
        dest.writeValue(this.disclaimerText);
        dest.writeValue(this.disclaimerDialogTitle);
        dest.writeValue(this.disclaimerDialogText);
        dest.writeValue(this.disclaimerDialogOkButton);
    }
}
