/*
 * A text, field or button of an onboarding screen: its text, hint and visibility.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingTextItem implements Parcelable {

    public static final Creator<OnboardingTextItem> CREATOR = new Creator<OnboardingTextItem>() {
        @Override
        public OnboardingTextItem createFromParcel(Parcel in) {
            return new OnboardingTextItem(in);
        }

        @Override
        public OnboardingTextItem[] newArray(int size) {
            return new OnboardingTextItem[size];
        }
    };

    /**
     * These initializers leave text and hintText as empty strings even when the boolean
     * constructor gets false; the Parcel constructor overwrites them, with null if null was
     * written.
     */
    public String text = "";
    public String hintText = "";
    public OnboardingItemVisibility itemVisibility;

    /**
     * Reads text, hintText and then itemVisibility, matching the write order in writeToParcel; a
     * mismatch would cast a value to the wrong type.
     */
    public OnboardingTextItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.hintText = (String) in.readValue(classLoader);
        this.itemVisibility = (OnboardingItemVisibility) in.readValue(classLoader);
    }

    public OnboardingTextItem() {
        this(true);
    }

    public OnboardingTextItem(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.hintText = "";
            // values()[0] is whichever constant OnboardingItemVisibility declares first, so
            // reordering that enum changes this default; with false, itemVisibility stays null
            // while the strings keep their initializer values.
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
        OnboardingTextItem that = (OnboardingTextItem) object;
        // Objects.equals treats two nulls as equal and null against a value as unequal, so fields
        // restored as null from a parcel compare without throwing.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.hintText, that.hintText) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies by 31 and adds 31 plus the field's hash; with text and hintText
        // both "" (hash 0) the steps give 248 and then 7719, and the enum's hash, which is
        // identity-based, comes last, so the total can differ between runs.
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.hintText));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingTextItem{text=%s, hintText=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("hintText", this.hintText),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.text);
        dest.writeValue(this.hintText);
        dest.writeValue(this.itemVisibility);
    }
}
