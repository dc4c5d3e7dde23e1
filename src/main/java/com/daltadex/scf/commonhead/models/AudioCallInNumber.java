/*
 * The audio call in number model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the text shown for one call-in number and passes it across a Parcel as a single value.
 */
public class AudioCallInNumber implements Parcelable {

    public static final Creator<AudioCallInNumber> CREATOR = new Creator<AudioCallInNumber>() {
        @Override
        public AudioCallInNumber createFromParcel(Parcel in) {
            return new AudioCallInNumber(in);
        }

        @Override
        public AudioCallInNumber[] newArray(int size) {
            return new AudioCallInNumber[size];
        }
    };

    public String showText = "";


    public AudioCallInNumber(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads back the one value that writeToParcel wrote; a null written there comes back null.
        this.showText = (String) in.readValue(classLoader);
    }

    public AudioCallInNumber() {
        this(true);
    }

    /**
     * Empty body: showText keeps its blank initializer whichever flag is passed.
     */
    public AudioCallInNumber(boolean initialize) {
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
        AudioCallInNumber other = (AudioCallInNumber) object;
        // Compares the shown text with nulls allowed: two null texts are equal, but a null text
        // and a blank one are not.
        return showText == null ? other.showText == null : showText.equals(other.showText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AudioCallInNumber{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the Parcel constructor reads exactly one.
        dest.writeValue(this.showText);
    }
}
