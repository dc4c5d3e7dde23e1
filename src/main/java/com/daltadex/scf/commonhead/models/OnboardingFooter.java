/*
 * The onboarding footer: its text and the terms-of-service and privacy links.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Footer text and two title-and-URL pairs, one for the terms of service and one for the privacy
 * statement, carried across a Parcel in that order.
 */
public class OnboardingFooter implements Parcelable {

    public static final Creator<OnboardingFooter> CREATOR = new Creator<OnboardingFooter>() {
        @Override
        public OnboardingFooter createFromParcel(Parcel in) {
            return new OnboardingFooter(in);
        }

        @Override
        public OnboardingFooter[] newArray(int size) {
            return new OnboardingFooter[size];
        }
    };

    public String text = "";
    public String tosTitle = "";
    public String tosUrl = "";
    public String privacyStatementTitle = "";
    public String privacyStatementUrl = "";

    /**
     * All five values are Strings, so a mismatched order would never fail a cast. It would
     * silently put, for example, a URL into a title field. Keep this order identical to
     * writeToParcel.
     */
    public OnboardingFooter(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.tosTitle = (String) in.readValue(classLoader);
        this.tosUrl = (String) in.readValue(classLoader);
        this.privacyStatementTitle = (String) in.readValue(classLoader);
        this.privacyStatementUrl = (String) in.readValue(classLoader);
    }

    public OnboardingFooter() {
        this(true);
    }

    /**
     * Every field is a String with a "" initializer, so true and false produce the same object:
     * all five fields "".
     */
    public OnboardingFooter(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.tosTitle = "";
            this.tosUrl = "";
            this.privacyStatementTitle = "";
            this.privacyStatementUrl = "";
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
        OnboardingFooter that = (OnboardingFooter) object;
        // Compares all five strings with Objects.equals, so a field left null equals only another
        // null field.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.tosTitle, that.tosTitle) &&
                Objects.equals(this.tosUrl, that.tosUrl) &&
                Objects.equals(this.privacyStatementTitle, that.privacyStatementTitle) &&
                Objects.equals(this.privacyStatementUrl, that.privacyStatementUrl);
    }

    @Override
    public int hashCode() {
        // For a default instance, each "" adds 31 after multiplying by 31: 7, 248, 7719, 239320,
        // 7418951, 229987512. Longer strings can overflow, and the result wraps.
        int result = 7;
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.tosTitle));
        result = 31 * result + (Objects.hash(this.tosUrl));
        result = 31 * result + (Objects.hash(this.privacyStatementTitle));
        result = 31 * result + (Objects.hash(this.privacyStatementUrl));
        return result;
    }

    @Override
    public String toString() {
        // Each value passes through LogHelper.debugStringValue with its field name, including the
        // two URLs.
        return String.format(
                "OnboardingFooter{text=%s, tosTitle=%s, tosUrl=%s, privacyStatementTitle=%s, privacyStatementUrl=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("tosTitle", this.tosTitle),
                LogHelper.debugStringValue("tosUrl", this.tosUrl),
                LogHelper.debugStringValue("privacyStatementTitle", this.privacyStatementTitle),
                LogHelper.debugStringValue("privacyStatementUrl", this.privacyStatementUrl)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the layout the Parcel constructor reads back.
        dest.writeValue(this.text);
        dest.writeValue(this.tosTitle);
        dest.writeValue(this.tosUrl);
        dest.writeValue(this.privacyStatementTitle);
        dest.writeValue(this.privacyStatementUrl);
    }
}
