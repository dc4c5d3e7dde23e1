/*
 * The meeting reaction info model of the core, moved through a Parcel field by field: a
 * reaction sent in a meeting, its code points and skin tone, who sent it and whether their name
 * shows with it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingReactionInfo implements Parcelable {

    public static final Creator<MeetingReactionInfo> CREATOR = new Creator<MeetingReactionInfo>() {
        @Override
        public MeetingReactionInfo createFromParcel(Parcel in) {
            return new MeetingReactionInfo(in);
        }

        @Override
        public MeetingReactionInfo[] newArray(int size) {
            return new MeetingReactionInfo[size];
        }
    };


    /**
     * All four strings start empty and the flag false; after a Parcel read a string may be null,
     * since writeValue carries null through.
     */
    public String reactionCodePoints = "";
    public String skinToneCodePoints = "";
    public String senderName = "";
    /** The contact id of the participant who sent the reaction. */
    public String senderId = "";
    public boolean shouldShowDisplayName;

    /**
     * Reads the five values in exactly the order writeToParcel writes them; reordering either side
     * shifts values into the wrong fields or fails a cast.
     */
    public MeetingReactionInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.reactionCodePoints = (String) in.readValue(classLoader);
        this.skinToneCodePoints = (String) in.readValue(classLoader);
        this.senderName = (String) in.readValue(classLoader);
        this.senderId = (String) in.readValue(classLoader);
        // writeValue boxed the flag to Boolean, so this cast and the unboxing succeed for any
        // Parcel this class wrote.
        this.shouldShowDisplayName = (Boolean) in.readValue(classLoader);
    }

    public MeetingReactionInfo() {
        this(true);
    }

    public MeetingReactionInfo(boolean initialize) {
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
        MeetingReactionInfo other = (MeetingReactionInfo) object;
        // Strings compare null-safely through Objects.equals and the flag directly; all five
        // fields, senderId included, must match.
        return java.util.Objects.equals(reactionCodePoints, other.reactionCodePoints) && java.util.Objects.equals(skinToneCodePoints, other.skinToneCodePoints) && java.util.Objects.equals(senderName, other.senderName) && java.util.Objects.equals(senderId, other.senderId) && shouldShowDisplayName == other.shouldShowDisplayName;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag and combines the five values in order, covering the same
        // fields equals compares, so equal reactions share a hash.
        return java.util.Objects.hash(reactionCodePoints, skinToneCodePoints, senderName, senderId, shouldShowDisplayName);
    }

    @Override
    public String toString() {
        // Lists the two code point strings, the sender name and the display flag; senderId does
        // not appear in the text.
        return "MeetingReactionInfo{reactionCodePoints=" + reactionCodePoints + ", skinToneCodePoints=" + skinToneCodePoints + ", senderName=" + senderName + ", shouldShowDisplayName=" + shouldShowDisplayName + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field goes through writeValue, which tags its type so readValue can rebuild it;
        // this sequence is the Parcel layout the Parcel constructor reads.
        dest.writeValue(this.reactionCodePoints);
        dest.writeValue(this.skinToneCodePoints);
        dest.writeValue(this.senderName);
        dest.writeValue(this.senderId);
        dest.writeValue(this.shouldShowDisplayName);
    }
}
