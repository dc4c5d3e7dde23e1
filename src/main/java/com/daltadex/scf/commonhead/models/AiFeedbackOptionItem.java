/*
 * One option of the AI feedback form: what it stands for and the text it shows.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class AiFeedbackOptionItem implements Parcelable {

    /**
     * Parcel uses this creator to rebuild an item from the stream that writeToParcel produced.
     */
    public static final Creator<AiFeedbackOptionItem> CREATOR = new Creator<AiFeedbackOptionItem>() {
        @Override
        public AiFeedbackOptionItem createFromParcel(Parcel in) {
            return new AiFeedbackOptionItem(in);
        }

        @Override
        public AiFeedbackOptionItem[] newArray(int size) {
            return new AiFeedbackOptionItem[size];
        }
    };

    public FeedbackOption option = new FeedbackOption();
    public String text = "";

    public AiFeedbackOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads the option and then the text, as they were written; each read is cast, so a value
        // of another type in that slot throws ClassCastException.
        this.option = (FeedbackOption) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
    }

    public AiFeedbackOptionItem() {
        // Goes through the flag constructor, which does nothing, so only the field initializers
        // set the state.
        this(true);
    }

    public AiFeedbackOptionItem(boolean initialize) {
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
        AiFeedbackOptionItem that = (AiFeedbackOptionItem) object;
        // Two items are equal only when option and text both match; the getClass check above keeps
        // subclasses from ever equalling this class.
        return Objects.equals(this.option, that.option)
                && Objects.equals(this.text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(option, text);
    }

    @Override
    public String toString() {
        return "AiFeedbackOptionItem{" + "option=" + option + ", " + "text=" + text + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null text comes back as null rather than
        // as the empty default.
        dest.writeValue(this.option);
        dest.writeValue(this.text);
    }
}
