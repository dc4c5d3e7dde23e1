/*
 * The feedback screens as the core computes them: the report form, and once the report is sent,
 * the confirmation's title and text.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the details screen, whether the report has been sent, and the success title and text, all
 * moved through a Parcel in that order.
 */
public class FeedbackModel implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a model.
     */
    public static final Creator<FeedbackModel> CREATOR = new Creator<FeedbackModel>() {
        @Override
        public FeedbackModel createFromParcel(Parcel in) {
            return new FeedbackModel(in);
        }

        @Override
        public FeedbackModel[] newArray(int size) {
            return new FeedbackModel[size];
        }
    };

    public FeedbackDetailsScreen feedbackDetailsScreen;
    /**
     * Only the Parcel constructor assigns this field, so every other new model starts with false.
     */
    public boolean reportSent;
    public FeedbackTextItem successTitle;
    public FeedbackTextItem successText;

    public FeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.feedbackDetailsScreen = (FeedbackDetailsScreen) in.readValue(classLoader);
        // writeValue stored the boolean boxed and tagged as a Boolean, so readValue returns a
        // Boolean that is unboxed here; the write side passes a primitive, so the value read is
        // never null.
        this.reportSent = (Boolean) in.readValue(classLoader);
        this.successTitle = (FeedbackTextItem) in.readValue(classLoader);
        this.successText = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackModel() {
        this(true);
    }

    /**
     * reportSent keeps its default false in both cases; initialize false also leaves the screen
     * and both success texts null.
     */
    public FeedbackModel(boolean initialize) {
        if (initialize) {
            this.feedbackDetailsScreen = new FeedbackDetailsScreen();
            this.successTitle = new FeedbackTextItem();
            this.successText = new FeedbackTextItem();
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
        FeedbackModel that = (FeedbackModel) object;
        // reportSent is compared as a primitive with ==, while the three object fields use
        // Objects.equals, so nulls in the same slot match.
        return Objects.equals(this.feedbackDetailsScreen, that.feedbackDetailsScreen) && this.reportSent == that.reportSent
                && Objects.equals(this.successTitle, that.successTitle) && Objects.equals(this.successText, that.successText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // All four fields go into one Objects.hash call, giving 31*7 + the array hash of the four;
        // reportSent contributes Boolean.hashCode, which is 1231 for true and 1237 for false.
        result = 31 * result + (Objects.hash(this.feedbackDetailsScreen, this.reportSent, this.successTitle, this.successText));
        return result;
    }

    @Override
    public String toString() {
        // reportSent is printed straight through %s as true or false, while the other fields pass
        // through LogHelper.debugStringValue.
        return String.format(
                "FeedbackModel{feedbackDetailsScreen=%s, reportSent=%s, successTitle=%s, successText=%s}",
                LogHelper.debugStringValue("feedbackDetailsScreen", this.feedbackDetailsScreen),
                this.reportSent,
                LogHelper.debugStringValue("successTitle", this.successTitle),
                LogHelper.debugStringValue("successText", this.successText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order has to match the reads: screen, sent flag, success title, success text.
        dest.writeValue(this.feedbackDetailsScreen);
        dest.writeValue(this.reportSent);
        dest.writeValue(this.successTitle);
        dest.writeValue(this.successText);
    }
}
