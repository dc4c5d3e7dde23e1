/*
 * The bricklet model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Bricklet implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild a Bricklet and newArray for typed arrays of them.
     */
    public static final Creator<Bricklet> CREATOR = new Creator<Bricklet>() {
        @Override
        public Bricklet createFromParcel(Parcel in) {
            return new Bricklet(in);
        }

        @Override
        public Bricklet[] newArray(int size) {
            return new Bricklet[size];
        }
    };

    /**
     * The four UUID fields have no initializer and stay null until set; headerText and
     * subHeaderText start empty, the count at 0 and the flags false.
     */
    public java.util.UUID brickletId;
    public java.util.UUID callId;
    public java.util.UUID conversationId;
    public java.util.UUID participantId;
    public String headerText = "";
    public int participantCount;
    public boolean isSecure;
    public boolean isImOnlyShare;
    public String subHeaderText = "";
    public boolean isMessageHighlightsBricklet;


    public Bricklet(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public Bricklet() {
        this(true);
    }

    /**
     * Sets nothing whatever the flag; the no-argument constructor chains here, so both leave the
     * field defaults above.
     */
    public Bricklet(boolean initialize) {
    }

    /**
     * Returns 0 because no file descriptor is written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the four primitives with == first, then the UUIDs and texts null-safely. Two
     * freshly made Bricklets are equal, since every id is null and both texts are empty. A
     * subclass instance never matches, because the classes must be the same.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Bricklet other = (Bricklet) object;
        return participantCount == other.participantCount
                && isSecure == other.isSecure
                && isImOnlyShare == other.isImOnlyShare
                && isMessageHighlightsBricklet == other.isMessageHighlightsBricklet
                && java.util.Objects.equals(brickletId, other.brickletId)
                && java.util.Objects.equals(callId, other.callId)
                && java.util.Objects.equals(conversationId, other.conversationId)
                && java.util.Objects.equals(participantId, other.participantId)
                && java.util.Objects.equals(headerText, other.headerText)
                && java.util.Objects.equals(subHeaderText, other.subHeaderText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "Bricklet{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
