/*
 * The message content model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * Message text with its mentions. The text crosses a Parcel through writeValue and the mentions
 * through writeList, in that order.
 */
public class MessageContent implements Parcelable {

    public static final Creator<MessageContent> CREATOR = new Creator<MessageContent>() {
        @Override
        public MessageContent createFromParcel(Parcel in) {
            return new MessageContent(in);
        }

        @Override
        public MessageContent[] newArray(int size) {
            return new MessageContent[size];
        }
    };

    public String text;
    /** The people and spaces the text mentions, each by where it stands in the text. */
    public java.util.ArrayList<MessageInputMention> mentions = new java.util.ArrayList<>();

    public MessageContent(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        // readArrayList rebuilds each mention with this class loader and returns a raw ArrayList,
        // so the element type is not checked here. A list written as null comes back as null and
        // replaces the empty initializer.
        this.mentions = in.readArrayList(classLoader);
    }

    public MessageContent() {
        this(true);
    }

    /**
     * With initialize false the text stays null; either way mentions starts as an empty list from
     * its initializer.
     */
    public MessageContent(boolean initialize) {
        if (initialize) {
            this.text = "";
        }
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
        MessageContent that = (MessageContent) object;
        return Objects.equals(this.text, that.text);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.text));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MessageContent{text=%s}",
                LogHelper.debugStringValue("text", this.text)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.text);
        dest.writeList(this.mentions);
    }
}
