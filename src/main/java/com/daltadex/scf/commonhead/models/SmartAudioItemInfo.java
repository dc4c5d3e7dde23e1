/*
 * The smart audio item model of the core, moved through a Parcel field by field: one choice of a
 * section, its title and summary, whether it is the chosen one, and its type.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One item, flattened through writeValue in four steps and rebuilt by the Parcel constructor in
 * the same order. The constructors without a Parcel leave the field defaults below in place.
 */
public class SmartAudioItemInfo implements Parcelable {

    public static final Creator<SmartAudioItemInfo> CREATOR = new Creator<SmartAudioItemInfo>() {
        @Override
        public SmartAudioItemInfo createFromParcel(Parcel in) {
            return new SmartAudioItemInfo(in);
        }

        @Override
        public SmartAudioItemInfo[] newArray(int size) {
            return new SmartAudioItemInfo[size];
        }
    };


    public String title = "";
    public String subtitle = "";
    public boolean isSelected;
    public SmartAudioItemType type = SmartAudioItemType.None;

    /**
     * Reads must match writeToParcel's order exactly: title, subtitle, isSelected, type. A new
     * field goes at the same position in both methods, or every later read picks up the wrong
     * value and its cast throws ClassCastException.
     */
    public SmartAudioItemInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.subtitle = (String) in.readValue(classLoader);
        // Unboxing the Boolean cannot meet null here, because writeToParcel boxes a primitive
        // boolean, so the stored value is always a real Boolean.
        this.isSelected = (Boolean) in.readValue(classLoader);
        this.type = (SmartAudioItemType) in.readValue(classLoader);
    }

    public SmartAudioItemInfo() {
        this(true);
    }

    /**
     * The flag changes nothing: title and subtitle stay "", isSelected false and type None from
     * their declarations.
     */
    public SmartAudioItemInfo(boolean initialize) {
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
        SmartAudioItemInfo other = (SmartAudioItemInfo) object;
        return isSelected == other.isSelected
                && Objects.equals(title, other.title)
                && type == other.type;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SmartAudioItemInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.subtitle);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.type);
    }
}
