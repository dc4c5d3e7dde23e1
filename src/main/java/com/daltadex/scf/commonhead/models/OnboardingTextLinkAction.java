/*
 * A link of an onboarding screen: its text, the link and its visibility.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingTextLinkAction implements Parcelable {

    /**
     * The parcel machinery finds this field by the name CREATOR; createFromParcel goes through the
     * Parcel constructor below.
     */
    public static final Creator<OnboardingTextLinkAction> CREATOR = new Creator<OnboardingTextLinkAction>() {
        @Override
        public OnboardingTextLinkAction createFromParcel(Parcel in) {
            return new OnboardingTextLinkAction(in);
        }

        @Override
        public OnboardingTextLinkAction[] newArray(int size) {
            return new OnboardingTextLinkAction[size];
        }
    };

    public String text = "";
    public String linkText = "";
    public OnboardingItemVisibility itemVisibility;

    /**
     * Order here is text, linkText, itemVisibility, and writeToParcel must keep the same order; a
     * null string written comes back as null, replacing the initializer's empty string.
     */
    public OnboardingTextLinkAction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.linkText = (String) in.readValue(classLoader);
        this.itemVisibility = (OnboardingItemVisibility) in.readValue(classLoader);
    }

    public OnboardingTextLinkAction() {
        this(true);
    }

    /**
     * With true, itemVisibility takes the first constant OnboardingItemVisibility declares; with
     * false it stays null while text and linkText keep the empty strings from their initializers.
     */
    public OnboardingTextLinkAction(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.linkText = "";
            this.itemVisibility = OnboardingItemVisibility.values()[0];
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
        OnboardingTextLinkAction that = (OnboardingTextLinkAction) object;
        // Compares all three fields through Objects.equals, so null on both sides counts as equal.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.linkText, that.linkText) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Starting from 7, each field adds 31 plus its hash after a multiply by 31; two empty
        // strings give 248 and then 7719 before itemVisibility is folded in.
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.linkText));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingTextLinkAction{text=%s, linkText=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("linkText", this.linkText),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null strings and the enum both round-trip
        // through the matching readValue calls.
        dest.writeValue(this.text);
        dest.writeValue(this.linkText);
        dest.writeValue(this.itemVisibility);
    }
}
