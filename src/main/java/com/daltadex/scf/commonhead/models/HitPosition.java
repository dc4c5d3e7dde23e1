/*
 * The hit position model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the text a search hit matched. It crosses a Parcel as one tagged string and compares by
 * that string.
 */
public class HitPosition implements Parcelable {

    public static final Creator<HitPosition> CREATOR = new Creator<HitPosition>() {
        @Override
        public HitPosition createFromParcel(Parcel in) {
            return new HitPosition(in);
        }

        @Override
        public HitPosition[] newArray(int size) {
            return new HitPosition[size];
        }
    };


    /** The text the hit matched. */
    public String hitString = "";

    /**
     * Reads the single value that writeToParcel wrote.
     */
    public HitPosition(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.hitString = (String) in.readValue(classLoader);
    }

    public HitPosition() {
        this(true);
    }

    /**
     * hitString keeps its "" initializer whichever flag is passed.
     */
    public HitPosition(boolean initialize) {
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
        HitPosition other = (HitPosition) object;
        // A null text equals only another null text; otherwise String.equals decides.
        return hitString == null ? other.hitString == null : hitString.equals(other.hitString);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 7. Equal objects still share a hash, but instances with
        // different texts land in the same hash bucket.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Prints no field values.
        return "HitPosition{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hitString);
    }
}
