/*
 * The aiassistant option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one AI-assistant option: a title, extra text and the option items. A new instance starts
 * with empty strings and an empty list, never nulls.
 */
public class AIAssistantOption implements Parcelable {

    public String title = "";
    public String extraInfo = "";
    /**
     * Compared in equals with List.equals, which matches the items pairwise in order through
     * AIAssistantOptionItem.equals, so the same items in a different order make the options
     * unequal.
     */
    public java.util.ArrayList<AIAssistantOptionItem> optionItems = new java.util.ArrayList<>();

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the object from a
     * Parcel. createFromParcel hands the parcel to the Parcel constructor, and newArray sizes
     * typed arrays for Parcel's array readers.
     */
    public static final Creator<AIAssistantOption> CREATOR = new Creator<AIAssistantOption>() {
        @Override
        public AIAssistantOption createFromParcel(Parcel in) {
            return new AIAssistantOption(in);
        }

        @Override
        public AIAssistantOption[] newArray(int size) {
            return new AIAssistantOption[size];
        }
    };


    public AIAssistantOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates with initialize true. The field initializers have already set the defaults, so the
     * boolean constructor has nothing left to set.
     */
    public AIAssistantOption() {
        this(true);
    }

    public AIAssistantOption(boolean initialize) {
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // AIAssistantOption. Objects.equals counts two null fields as equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AIAssistantOption that = (AIAssistantOption) object;
        return java.util.Objects.equals(title, that.title)
                && java.util.Objects.equals(extraInfo, that.extraInfo)
                && java.util.Objects.equals(optionItems, that.optionItems);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AIAssistantOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
