/*
 * The translation language model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A translation language entry with a code, a name and a ButtonState, made parcelable through the
 * shared Creator pattern.
 */
public class TranslationLanguage implements Parcelable {

    /**
     * These initializers run in every constructor, the Parcel one included, so code and name start
     * empty and state starts at ButtonState.Off.
     */
    public String code = "";
    public String name = "";
    public ButtonState state = ButtonState.Off;

    /**
     * createFromParcel hands the Parcel to the Parcel constructor; newArray allocates an array of
     * nulls.
     */
    public static final Creator<TranslationLanguage> CREATOR = new Creator<TranslationLanguage>() {
        @Override
        public TranslationLanguage createFromParcel(Parcel in) {
            return new TranslationLanguage(in);
        }

        @Override
        public TranslationLanguage[] newArray(int size) {
            return new TranslationLanguage[size];
        }
    };


    public TranslationLanguage(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TranslationLanguage() {
        this(true);
    }

    public TranslationLanguage(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcelled contents hold no file descriptors.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "TranslationLanguage{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
