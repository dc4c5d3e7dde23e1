/*
 * The thumbnail of a file or GIF in a message as the core reports it: whether it is downloaded (or
 * still downloading, or failed) and the image, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MessagesListThumbnail implements Parcelable {

    public static final Creator<MessagesListThumbnail> CREATOR = new Creator<MessagesListThumbnail>() {
        @Override
        public MessagesListThumbnail createFromParcel(Parcel in) {
            return new MessagesListThumbnail(in);
        }

        @Override
        public MessagesListThumbnail[] newArray(int size) {
            return new MessagesListThumbnail[size];
        }
    };


    /**
     * Both are null only when built with initialize false; otherwise state starts as Downloading
     * and image as a new Image.
     */
    public MessagesListThumbnailState state;
    public Image image;

    public MessagesListThumbnail(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads follow the write order of writeToParcel: state, then image.
        this.state = (MessagesListThumbnailState) in.readValue(classLoader);
        this.image = (Image) in.readValue(classLoader);
    }

    public MessagesListThumbnail() {
        this(true);
    }

    public MessagesListThumbnail(boolean initialize) {
        if (initialize) {
            // The default names a constant directly, so it does not shift if the enum's constants
            // are reordered.
            this.state = MessagesListThumbnailState.Downloading;
            this.image = new Image();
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
        MessagesListThumbnail that = (MessagesListThumbnail) object;
        // Objects.equals counts two nulls as equal, so two thumbnails built with false are equal.
        return Objects.equals(this.state, that.state) && Objects.equals(this.image, that.image);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. Objects.hash gives 31*(31 + hash(state)) +
        // hash(image), and state contributes an enum identity hash that differs between processes.
        return Objects.hash(this.state, this.image);
    }

    @Override
    public String toString() {
        // Prints state only; the image is left out.
        return "MessagesListThumbnail{state=" + state + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.state);
        dest.writeValue(this.image);
    }
}
