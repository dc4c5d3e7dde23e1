/*
 * The speech enhancement type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechEnhancementType implements Parcelable {

    public static final Creator<SpeechEnhancementType> CREATOR = new Creator<SpeechEnhancementType>() {
        @Override
        public SpeechEnhancementType createFromParcel(Parcel in) {
            return new SpeechEnhancementType(in);
        }

        @Override
        public SpeechEnhancementType[] newArray(int size) {
            return new SpeechEnhancementType[size];
        }
    };


    public SpeechEnhancementType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpeechEnhancementType() {
        this(true);
    }

    public SpeechEnhancementType(boolean initialize) {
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
        return "SpeechEnhancementType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
