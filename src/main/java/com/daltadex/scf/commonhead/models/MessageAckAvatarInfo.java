/*
 * The message ack avatar info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MessageAckAvatarInfo implements Parcelable {

    public static final Creator<MessageAckAvatarInfo> CREATOR = new Creator<MessageAckAvatarInfo>() {
        @Override
        public MessageAckAvatarInfo createFromParcel(Parcel in) {
            return new MessageAckAvatarInfo(in);
        }

        @Override
        public MessageAckAvatarInfo[] newArray(int size) {
            return new MessageAckAvatarInfo[size];
        }
    };


    /** The name of the person who read the message. */
    public String displayName = "";

    /**
     * Reads back the single value that writeToParcel writes. A null name written by writeValue
     * comes back as null, which equals and hashCode both handle through Objects.
     */
    public MessageAckAvatarInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayName = (String) in.readValue(classLoader);
    }

    public MessageAckAvatarInfo() {
        this(true);
    }

    /**
     * Sets nothing; displayName is already empty from its initializer, so both constructors that
     * take no Parcel give an empty name.
     */
    public MessageAckAvatarInfo(boolean initialize) {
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
        return Objects.equals(displayName, ((MessageAckAvatarInfo) object).displayName);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hashCode gives 0 for null, so a null name hashes to 31 * 7 = 217. An empty name
        // also gives 217, because the empty string's hash is 0.
        result = 31 * result + Objects.hashCode(displayName);
        return result;
    }

    @Override
    public String toString() {
        return "MessageAckAvatarInfo{displayName=" + displayName + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayName);
    }
}
