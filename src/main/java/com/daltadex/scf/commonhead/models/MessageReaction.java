/*
 * The message reaction model of the core (the emoji, whether the user is among those who reacted
 * with it, the count shown), moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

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


    /**
     * Initializers give an empty list, a fresh type and an empty label in every constructor; the
     * Parcel constructor then replaces them with what it reads.
     */
    public ArrayList<String> emojiReactions = new ArrayList<>();
    public boolean selfIsReactor;
    public MessageReactionType type = new MessageReactionType();
    public String countLabel = "";

    public MessageReaction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList returns an untyped list that is assigned unchecked, so the elements are
        // Strings only if the writer put only Strings. The reads follow the order of
        // writeToParcel.
        this.emojiReactions = in.readArrayList(classLoader);
        // Unboxing the read Boolean throws NullPointerException if null comes back, which
        // writeToParcel cannot produce from the primitive field.
        this.selfIsReactor = (Boolean) in.readValue(classLoader);
        this.type = (MessageReactionType) in.readValue(classLoader);
        this.countLabel = (String) in.readValue(classLoader);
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
        MessageReaction that = (MessageReaction) object;
        // type takes no part here or in hashCode, so reactions that differ only in type are equal;
        // MessageReactionType's equals already counts any two of its instances as equal.
        return Objects.equals(this.emojiReactions, that.emojiReactions) &&
                this.selfIsReactor == that.selfIsReactor &&
                Objects.equals(this.countLabel, that.countLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.emojiReactions, this.selfIsReactor, this.countLabel);
    }

    @Override
    public String toString() {
        return "MessageReaction{emojiReactions=" + emojiReactions + ", selfIsReactor=" + selfIsReactor + ", countLabel=" + countLabel + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads.
        dest.writeList(this.emojiReactions);
        dest.writeValue(this.selfIsReactor);
        dest.writeValue(this.type);
        dest.writeValue(this.countLabel);
    }
}
