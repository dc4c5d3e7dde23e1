/*
 * The feedback screens as the core computes them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class FeedbackModel implements Parcelable {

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

    public FeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.feedbackDetailsScreen = (FeedbackDetailsScreen) in.readValue(classLoader);
    }

    public FeedbackModel() {
        this(true);
    }

    public FeedbackModel(boolean initialize) {
        if (initialize) {
            this.feedbackDetailsScreen = new FeedbackDetailsScreen();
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
        return Objects.equals(this.feedbackDetailsScreen, that.feedbackDetailsScreen);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.feedbackDetailsScreen));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackModel{feedbackDetailsScreen=%s}",
                LogHelper.debugStringValue("feedbackDetailsScreen", this.feedbackDetailsScreen)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.feedbackDetailsScreen);
    }
}
