/*
 * The message reaction type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no data: every instance equals any other instance of exactly this class and hashes to 7,
 * which keeps equals and hashCode consistent.
 */
public class MessageReactionType implements Parcelable {

    public static final Creator<MessageReactionType> CREATOR = new Creator<MessageReactionType>() {
        @Override
        public MessageReactionType createFromParcel(Parcel in) {
            return new MessageReactionType(in);
        }

        @Override
        public MessageReactionType[] newArray(int size) {
            return new MessageReactionType[size];
        }
    };


    /**
     * Reads nothing, matching writeToParcel, which writes nothing. A containing class that stores
     * this with Parcel.writeValue still records the class name, which lets readValue find CREATOR
     * and call this constructor.
     */
    public MessageReactionType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageReactionType() {
        this(true);
    }

    public MessageReactionType(boolean initialize) {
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
        // getClass rather than instanceof makes an instance of a subclass unequal.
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
        return "MessageReactionType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
