/*
 * A file attached to the feedback.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the name of one attachment and moves it through a Parcel; equality and the hash depend on
 * the name alone.
 */
public class FeedbackFileDetail implements Parcelable {

    public static final Creator<FeedbackFileDetail> CREATOR = new Creator<FeedbackFileDetail>() {
        @Override
        public FeedbackFileDetail createFromParcel(Parcel in) {
            return new FeedbackFileDetail(in);
        }

        @Override
        public FeedbackFileDetail[] newArray(int size) {
            return new FeedbackFileDetail[size];
        }
    };

    /**
     * Every constructor runs this initializer first, so the name starts as the empty string before
     * any constructor body runs.
     */
    public String name = "";

    public FeedbackFileDetail(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Overwrites the initial empty string with the value that was written, which is null if
        // writeToParcel wrote a null name.
        this.name = (String) in.readValue(classLoader);
    }

    public FeedbackFileDetail() {
        this(true);
    }

    /**
     * Either value of initialize leaves the name as the empty string, because the field
     * initializer has already set it.
     */
    public FeedbackFileDetail(boolean initialize) {
        if (initialize) {
            this.name = "";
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
        FeedbackFileDetail that = (FeedbackFileDetail) object;
        // Objects.equals makes two null names equal, and makes a null name unequal to the empty
        // string.
        return Objects.equals(this.name, that.name);
    }

    @Override
    public int hashCode() {
        // For an empty name the result is 31*7 + Objects.hash("") = 217 + (31 + 0) = 248; a null
        // name also gives 248, since both hash to 0.
        int result = 7;
        result = 31 * result + (Objects.hash(this.name));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackFileDetail{name=%s}",
                LogHelper.debugStringValue("name", this.name)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
    }
}
