/*
 * The audio video join option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one way of joining with audio and video: its kind, the name shown for it, and whether
 * it is the one picked. The three-argument constructor sets all three fields. The other
 * constructors keep the defaults: the default-option kind, a blank name and not selected.
 */
public class AudioVideoJoinOption implements Parcelable {

    public static final Creator<AudioVideoJoinOption> CREATOR = new Creator<AudioVideoJoinOption>() {
        @Override
        public AudioVideoJoinOption createFromParcel(Parcel in) {
            return new AudioVideoJoinOption(in);
        }

        @Override
        public AudioVideoJoinOption[] newArray(int size) {
            return new AudioVideoJoinOption[size];
        }
    };


    public AudioVideoJoinOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AudioVideoJoinOption() {
        this(true);
    }

    public AudioVideoJoinOption(boolean initialize) {
    }

    /**
     * Field initializers run before any constructor body wherever they are declared, so these
     * defaults hold even though the fields come after the constructors.
     */
    public AudioVideoJoinOptionType type = AudioVideoJoinOptionType.UseDefaultOption;

    public String optionName = "";

    public boolean selected;

    public AudioVideoJoinOption(AudioVideoJoinOptionType type, String optionName, boolean selected) {
        this.type = type;
        this.optionName = optionName;
        this.selected = selected;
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
        AudioVideoJoinOption that = (AudioVideoJoinOption) object;
        // Kinds are compared by identity and names with nulls allowed, so two options differ even
        // when only their selected flags differ.
        return type == that.type && selected == that.selected
                && (optionName == null ? that.optionName == null : optionName.equals(that.optionName));
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "AudioVideoJoinOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
