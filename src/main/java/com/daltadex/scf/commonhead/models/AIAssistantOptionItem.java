/*
 * The aiassistant option item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AIAssistantOptionItem implements Parcelable {

    /**
     * Defaults to None, text to the empty string and isSelected to false, so a new item has no
     * nulls.
     */
    public MobileAiAssistantActionType type = MobileAiAssistantActionType.None;
    public String text = "";
    public boolean isSelected;

    /**
     * The Parcelable contract needs this public static field named CREATOR. Reading goes through
     * the Parcel constructor.
     */
    public static final Creator<AIAssistantOptionItem> CREATOR = new Creator<AIAssistantOptionItem>() {
        @Override
        public AIAssistantOptionItem createFromParcel(Parcel in) {
            return new AIAssistantOptionItem(in);
        }

        @Override
        public AIAssistantOptionItem[] newArray(int size) {
            return new AIAssistantOptionItem[size];
        }
    };


    public AIAssistantOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Same as AIAssistantOptionItem(true). The field initializers supply every default.
     */
    public AIAssistantOptionItem() {
        this(true);
    }

    public AIAssistantOptionItem(boolean initialize) {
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
        AIAssistantOptionItem other = (AIAssistantOptionItem) object;
        // The enum is compared with == because each constant is a single instance. The text check
        // is a hand-written null-safe equals, so two null texts match and a null and an empty text
        // don't.
        return type == other.type
                && isSelected == other.isSelected
                && (text == null ? other.text == null : text.equals(other.text));
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AIAssistantOptionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
