/*
 * The speech enhancement option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechEnhancementOption implements Parcelable {

    public static final Creator<SpeechEnhancementOption> CREATOR = new Creator<SpeechEnhancementOption>() {
        @Override
        public SpeechEnhancementOption createFromParcel(Parcel in) {
            return new SpeechEnhancementOption(in);
        }

        @Override
        public SpeechEnhancementOption[] newArray(int size) {
            return new SpeechEnhancementOption[size];
        }
    };


    public SpeechEnhancementOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpeechEnhancementOption() {
        this(true);
    }

    public SpeechEnhancementOption(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SpeechEnhancementOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
