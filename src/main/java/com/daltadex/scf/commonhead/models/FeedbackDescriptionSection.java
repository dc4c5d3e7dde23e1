/*
 * The description field of the send-feedback screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the title and subtitle items of the description field; FeedbackDetailsScreen holds one as
 * its descriptionSection.
 */
public class FeedbackDescriptionSection implements Parcelable {

    public static final Creator<FeedbackDescriptionSection> CREATOR = new Creator<FeedbackDescriptionSection>() {
        @Override
        public FeedbackDescriptionSection createFromParcel(Parcel in) {
            return new FeedbackDescriptionSection(in);
        }

        @Override
        public FeedbackDescriptionSection[] newArray(int size) {
            return new FeedbackDescriptionSection[size];
        }
    };

    public FeedbackTextItem title;
    public FeedbackTextItem subTitle;

    /**
     * Reads title and then subTitle, mirroring writeToParcel. The casts throw ClassCastException
     * if the sender wrote other types.
     */
    public FeedbackDescriptionSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (FeedbackTextItem) in.readValue(classLoader);
        this.subTitle = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackDescriptionSection() {
        this(true);
    }

    /**
     * With true, both items are new FeedbackTextItem instances. With false, both stay null, which
     * equals, hashCode and writeValue all tolerate.
     */
    public FeedbackDescriptionSection(boolean initialize) {
        if (initialize) {
            this.title = new FeedbackTextItem();
            this.subTitle = new FeedbackTextItem();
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
        FeedbackDescriptionSection that = (FeedbackDescriptionSection) object;
        // Order-sensitive: swapping title and subTitle gives an unequal section unless the two
        // items are equal.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.subTitle, that.subTitle);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step is 31 times the running result plus Objects.hash of one item, starting from 7;
        // a null item contributes 31.
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.subTitle));
        return result;
    }

    @Override
    public String toString() {
        // Passes each item and its name to LogHelper.debugStringValue for the two %s slots.
        return String.format(
                "FeedbackDescriptionSection{title=%s, subTitle=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("subTitle", this.subTitle)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order matches the constructor's reads: title first, then subTitle.
        dest.writeValue(this.title);
        dest.writeValue(this.subTitle);
    }
}
