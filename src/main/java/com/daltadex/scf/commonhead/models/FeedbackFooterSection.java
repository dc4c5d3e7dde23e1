/*
 * The footer of the send-feedback screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * The outer link of the chain from FeedbackFooterSection to FeedbackFooterDisclaimerSection to
 * FeedbackLogInfoSection; each level parcels, compares and hashes by handing off to the level
 * below.
 */
public class FeedbackFooterSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a footer.
     */
    public static final Creator<FeedbackFooterSection> CREATOR = new Creator<FeedbackFooterSection>() {
        @Override
        public FeedbackFooterSection createFromParcel(Parcel in) {
            return new FeedbackFooterSection(in);
        }

        @Override
        public FeedbackFooterSection[] newArray(int size) {
            return new FeedbackFooterSection[size];
        }
    };

    public FeedbackFooterDisclaimerSection disclaimerSection;

    /**
     * Reads back the disclaimer that writeToParcel wrote; its own Parcel constructor then reads
     * the nested log info section in turn.
     */
    public FeedbackFooterSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The class's own loader lets readValue find the disclaimer class it has to instantiate.
        this.disclaimerSection = (FeedbackFooterDisclaimerSection) in.readValue(classLoader);
    }

    public FeedbackFooterSection() {
        this(true);
    }

    /**
     * The default constructor builds the whole chain down to the three text items of the log info
     * dialog; initialize false leaves the disclaimer null.
     */
    public FeedbackFooterSection(boolean initialize) {
        if (initialize) {
            this.disclaimerSection = new FeedbackFooterDisclaimerSection();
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
        FeedbackFooterSection that = (FeedbackFooterSection) object;
        // Two footers are equal exactly when their disclaimers are equal, including when both are
        // null.
        return Objects.equals(this.disclaimerSection, that.disclaimerSection);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // With a null disclaimer this gives 31*7 + 31 = 248.
        result = 31 * result + (Objects.hash(this.disclaimerSection));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackFooterSection{disclaimerSection=%s}",
                LogHelper.debugStringValue("disclaimerSection", this.disclaimerSection)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One value is written, and it is the one value the Parcel constructor reads.
        dest.writeValue(this.disclaimerSection);
    }
}
