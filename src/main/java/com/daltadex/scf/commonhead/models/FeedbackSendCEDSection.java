/*
 * Whether diagnostic data is sent with the feedback, and its disclaimer.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Carries whether diagnostic data goes with the feedback, the main and footer texts around that
 * choice, and a nested disclaimer section. Instances cross a Parcel, where writeToParcel and the
 * Parcel constructor must handle the same five fields in the same order.
 */
public class FeedbackSendCEDSection implements Parcelable {

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel;
     * newArray only allocates a typed array whose slots are null.
     */
    public static final Creator<FeedbackSendCEDSection> CREATOR = new Creator<FeedbackSendCEDSection>() {
        @Override
        public FeedbackSendCEDSection createFromParcel(Parcel in) {
            return new FeedbackSendCEDSection(in);
        }

        @Override
        public FeedbackSendCEDSection[] newArray(int size) {
            return new FeedbackSendCEDSection[size];
        }
    };

    public FeedbackItemVisibility itemVisibility;
    public boolean sendCED;
    public String text = "";
    public String footerText = "";
    public FeedbackCEDDisclaimerSection disclaimerSection;

    /**
     * Reads the five values back in the exact order writeToParcel wrote them. Each readValue
     * returns a type-tagged object, so a changed order makes a cast fail. The class's own loader
     * resolves nested Parcelable types such as the disclaimer section.
     */
    public FeedbackSendCEDSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.itemVisibility = (FeedbackItemVisibility) in.readValue(classLoader);
        // The primitive was boxed on write, so it comes back as a Boolean and is unboxed into the
        // field here.
        this.sendCED = (Boolean) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.footerText = (String) in.readValue(classLoader);
        this.disclaimerSection = (FeedbackCEDDisclaimerSection) in.readValue(classLoader);
    }

    public FeedbackSendCEDSection() {
        this(true);
    }

    /**
     * With true, every field gets a value: the first declared visibility constant, no diagnostic
     * data, empty texts and a fresh disclaimer. With false, itemVisibility and disclaimerSection
     * stay null, while the strings keep "" from their initializers.
     */
    public FeedbackSendCEDSection(boolean initialize) {
        if (initialize) {
            this.itemVisibility = FeedbackItemVisibility.values()[0];
            this.sendCED = false;
            this.text = "";
            this.footerText = "";
            this.disclaimerSection = new FeedbackCEDDisclaimerSection();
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
        FeedbackSendCEDSection that = (FeedbackSendCEDSection) object;
        // Objects.equals tolerates null fields, so two sections built with initialize false
        // compare equal. The disclaimer comparison rests on FeedbackCEDDisclaimerSection's own
        // equals.
        return Objects.equals(this.itemVisibility, that.itemVisibility) &&
                Objects.equals(this.sendCED, that.sendCED) &&
                Objects.equals(this.text, that.text) &&
                Objects.equals(this.footerText, that.footerText) &&
                Objects.equals(this.disclaimerSection, that.disclaimerSection);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds Objects.hash of one field, which is 31 plus that
        // field's hash. For example, sendCED false adds 31 + 1237 = 1268. The int arithmetic wraps
        // on overflow.
        int result = 7;
        result = 31 * result + (Objects.hash(this.itemVisibility));
        result = 31 * result + (Objects.hash(this.sendCED));
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.footerText));
        result = 31 * result + (Objects.hash(this.disclaimerSection));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackSendCEDSection{itemVisibility=%s, sendCED=%s, text=%s, footerText=%s, disclaimerSection=%s}",
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility),
                LogHelper.debugStringValue("sendCED", this.sendCED),
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("footerText", this.footerText),
                LogHelper.debugStringValue("disclaimerSection", this.disclaimerSection)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract that the Parcel constructor reads against.
        dest.writeValue(this.itemVisibility);
        dest.writeValue(this.sendCED);
        dest.writeValue(this.text);
        dest.writeValue(this.footerText);
        dest.writeValue(this.disclaimerSection);
    }
}
