/*
 * The media debug info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaDebugInfo implements Parcelable {

    /**
     * Rebuilding goes through the parcel constructor, which reads back the single streamType value
     * that writeToParcel wrote.
     */
    public static final Creator<MediaDebugInfo> CREATOR = new Creator<MediaDebugInfo>() {
        @Override
        public MediaDebugInfo createFromParcel(Parcel in) {
            return new MediaDebugInfo(in);
        }

        @Override
        public MediaDebugInfo[] newArray(int size) {
            return new MediaDebugInfo[size];
        }
    };

    /** The stream the debug info is of. */
    public MediaStreamType streamType = MediaStreamType.Unknown;

    /**
     * The value read replaces the Unknown default from the field initializer. A null written on
     * the other side comes back as null.
     */
    public MediaDebugInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.streamType = (MediaStreamType) in.readValue(classLoader);
    }

    public MediaDebugInfo() {
        this(true);
    }

    /**
     * Sets nothing, so both the no-argument and the flag constructors leave streamType at Unknown.
     */
    public MediaDebugInfo(boolean initialize) {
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
        // Returns fixed text; streamType is not printed.
        return "MediaDebugInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // streamType is the only value written, so the reading constructor must read exactly one
        // value.
        dest.writeValue(this.streamType);
    }
}
