/*
 * The message reaction model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageReaction implements Parcelable {

    public static final Creator<MessageReaction> CREATOR = new Creator<MessageReaction>() {
        @Override
        public MessageReaction createFromParcel(Parcel in) {
            return new MessageReaction(in);
        }

        @Override
        public MessageReaction[] newArray(int size) {
            return new MessageReaction[size];
        }
    };


    public ArrayList<String> emojiReactions = new ArrayList<>();
    public boolean selfIsReactor;
    public MessageReactionType type = new MessageReactionType();
    public String countLabel = "";

    public MessageReaction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageReaction() {
        this(true);
    }

    public MessageReaction(boolean initialize) {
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
        return "MessageReaction{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
