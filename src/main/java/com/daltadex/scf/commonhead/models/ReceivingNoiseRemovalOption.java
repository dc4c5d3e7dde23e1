/*
 * The receiving noise removal option model of the core, moved through a Parcel field by field: one choice of the
 * smart audio settings, its title and hint, whether it is the chosen one, and its type.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice in the receiving noise removal settings. Its Parcel round trip carries all four
 * fields, while equals compares only title, isSelected and type.
 */
public class ReceivingNoiseRemovalOption implements Parcelable {

    public static final Creator<ReceivingNoiseRemovalOption> CREATOR = new Creator<ReceivingNoiseRemovalOption>() {
        @Override
        public ReceivingNoiseRemovalOption createFromParcel(Parcel in) {
            return new ReceivingNoiseRemovalOption(in);
        }

        @Override
        public ReceivingNoiseRemovalOption[] newArray(int size) {
            return new ReceivingNoiseRemovalOption[size];
        }
    };


    public String title = "";
    public String hint = "";
    public boolean isSelected;
    /**
     * These initializers supply the only defaults, because neither non-Parcel constructor assigns
     * anything: empty title and hint, not selected, type Off.
     */
    public ReceivingNoiseRemovalType type = ReceivingNoiseRemovalType.Off;

    public ReceivingNoiseRemovalOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.hint = (String) in.readValue(classLoader);
        // The cast unboxes a Boolean, so the Parcel must come from writeToParcel, which writes
        // isSelected as a non-null boxed value.
        this.isSelected = (Boolean) in.readValue(classLoader);
        this.type = (ReceivingNoiseRemovalType) in.readValue(classLoader);
    }

    public ReceivingNoiseRemovalOption() {
        this(true);
    }

    /**
     * The flag is ignored; both constructors give the same default option.
     */
    public ReceivingNoiseRemovalOption(boolean initialize) {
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
        ReceivingNoiseRemovalOption other = (ReceivingNoiseRemovalOption) object;
        // Compares title null-safely, plus isSelected and type. Two options that differ only in
        // hint are equal.
        return (title == null ? other.title == null : title.equals(other.title))
                && isSelected == other.isSelected
                && type == other.type;
    }

    @Override
    public int hashCode() {
        // Every option hashes to 7, which keeps options that are equal hashing equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Fixed text; none of the fields appear in it.
        return "ReceivingNoiseRemovalOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them: title, hint, isSelected, type.
        dest.writeValue(this.title);
        dest.writeValue(this.hint);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.type);
    }
}
