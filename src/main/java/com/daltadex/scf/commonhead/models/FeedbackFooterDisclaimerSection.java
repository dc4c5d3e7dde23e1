/*
 * The disclaimer in the footer of the send-feedback screen, with its log information.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Wraps a single FeedbackLogInfoSection so that it can travel through a Parcel and be compared by
 * value.
 */
public class FeedbackFooterDisclaimerSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when it rebuilds the class during readValue.
     */
    public static final Creator<FeedbackFooterDisclaimerSection> CREATOR = new Creator<FeedbackFooterDisclaimerSection>() {
        @Override
        public FeedbackFooterDisclaimerSection createFromParcel(Parcel in) {
            return new FeedbackFooterDisclaimerSection(in);
        }

        @Override
        public FeedbackFooterDisclaimerSection[] newArray(int size) {
            return new FeedbackFooterDisclaimerSection[size];
        }
    };

    public FeedbackLogInfoSection logInfoSection;

    /**
     * Reads back the one nested section; the class's own loader lets readValue locate
     * FeedbackLogInfoSection, and a section written as null comes back null.
     */
    public FeedbackFooterDisclaimerSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.logInfoSection = (FeedbackLogInfoSection) in.readValue(classLoader);
    }

    public FeedbackFooterDisclaimerSection() {
        this(true);
    }

    /**
     * With initialize true the nested section comes from FeedbackLogInfoSection's no-argument
     * constructor, which creates its three text items; with false the section stays null.
     */
    public FeedbackFooterDisclaimerSection(boolean initialize) {
        if (initialize) {
            this.logInfoSection = new FeedbackLogInfoSection();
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
        FeedbackFooterDisclaimerSection that = (FeedbackFooterDisclaimerSection) object;
        // Equality is left to FeedbackLogInfoSection.equals, so two wrappers match when the title,
        // text and button of their dialogs match.
        return Objects.equals(this.logInfoSection, that.logInfoSection);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // This is 31*7 + Objects.hash(section) = 217 + 31 + section.hashCode(), so a null section
        // hashes to 248.
        result = 31 * result + (Objects.hash(this.logInfoSection));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackFooterDisclaimerSection{logInfoSection=%s}",
                LogHelper.debugStringValue("logInfoSection", this.logInfoSection)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue flattens the nested section together with its class name, which lets the
        // matching readValue recreate it.
        dest.writeValue(this.logInfoSection);
    }
}
