/*
 * The speech enhancement option model of the core, moved through a Parcel field by field: one choice of the
 * smart audio settings, its title and hint, whether it is the chosen one, and its type.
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


    /**
     * The field initialisers give an empty title and hint, false and NoiseRemoval; the non-Parcel
     * constructors add nothing to them.
     */
    public String title = "";
    public String hint = "";
    public boolean isSelected;
    public SpeechEnhancementType type = SpeechEnhancementType.NoiseRemoval;

    /**
     * Each readValue takes the next entry, so the reads must follow writeToParcel's order exactly:
     * title, hint, selection flag, type.
     */
    public SpeechEnhancementOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.hint = (String) in.readValue(classLoader);
        // writeValue boxed the flag into a Boolean, which is unboxed here; a null entry would
        // throw NullPointerException, but writeToParcel never writes one because isSelected is a
        // primitive.
        this.isSelected = (Boolean) in.readValue(classLoader);
        this.type = (SpeechEnhancementType) in.readValue(classLoader);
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
        SpeechEnhancementOption other = (SpeechEnhancementOption) object;
        // title is compared null-aware, and isSelected and type are compared with == because enum
        // constants are singletons. hint takes no part, so options that differ only in hint are
        // equal.
        return (title == null ? other.title == null : title.equals(other.title))
                && isSelected == other.isSelected
                && type == other.type;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 7, which keeps equal options hashing alike whichever fields
        // equals compares.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SpeechEnhancementOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.hint);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.type);
    }
}
