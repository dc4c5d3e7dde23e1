/*
 * A text or button of the feedback screens and its visibility.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Pairs one text of the feedback screens with whether it shows. The error dialog section nests
 * three of these. It crosses a Parcel as the text, then the visibility.
 */
public class FeedbackTextItem implements Parcelable {

    /**
     * This field is required under this exact name so that nested readValue calls can rebuild
     * items.
     */
    public static final Creator<FeedbackTextItem> CREATOR = new Creator<FeedbackTextItem>() {
        @Override
        public FeedbackTextItem createFromParcel(Parcel in) {
            return new FeedbackTextItem(in);
        }

        @Override
        public FeedbackTextItem[] newArray(int size) {
            return new FeedbackTextItem[size];
        }
    };

    public String text = "";
    public FeedbackItemVisibility itemVisibility;

    /**
     * The order, text then visibility, must match writeToParcel; the visibility comes back as the
     * enum constant that was written.
     */
    public FeedbackTextItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.itemVisibility = (FeedbackItemVisibility) in.readValue(classLoader);
    }

    public FeedbackTextItem() {
        this(true);
    }

    /**
     * With true, the visibility is the first declared FeedbackItemVisibility constant. With false,
     * it stays null and the text keeps "".
     */
    public FeedbackTextItem(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.itemVisibility = FeedbackItemVisibility.values()[0];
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
        FeedbackTextItem that = (FeedbackTextItem) object;
        // Both fields must match, and a null text equals only another null text.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        // Example with a null text and a null visibility: (7*31+31)*31+31 = 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackTextItem{text=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.text);
        dest.writeValue(this.itemVisibility);
    }
}
