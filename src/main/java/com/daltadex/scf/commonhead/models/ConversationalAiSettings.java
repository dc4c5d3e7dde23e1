/*
 * The conversational ai settings model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so every instance has the same state and parcels to nothing.
 */
public class ConversationalAiSettings implements Parcelable {

    public static final Creator<ConversationalAiSettings> CREATOR = new Creator<ConversationalAiSettings>() {
        @Override
        public ConversationalAiSettings createFromParcel(Parcel in) {
            return new ConversationalAiSettings(in);
        }

        @Override
        public ConversationalAiSettings[] newArray(int size) {
            return new ConversationalAiSettings[size];
        }
    };


    public ConversationalAiSettings(Parcel in) {
        // Nothing is read, matching writeToParcel, which writes nothing, so the parcel position is
        // left unchanged.
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ConversationalAiSettings() {
        this(true);
    }

    public ConversationalAiSettings(boolean initialize) {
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
        // Since there is no state, any object of exactly this class is equal. Using getClass
        // rather than instanceof keeps subclass instances unequal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constant 7 keeps hashCode in step with equals, which holds for every pair of
        // instances of this class.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ConversationalAiSettings{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
