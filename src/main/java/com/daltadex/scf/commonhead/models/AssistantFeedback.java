/*
 * The user's feedback on an assistant entry: its kinds (thumbs up or down, or what was wrong).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Carries a user's feedback on an assistant entry as an ordered list of feedback kinds, and moves
 * it across a Parcel as that one list. The Creator rebuilds an instance through the Parcel
 * constructor, which reads exactly what writeToParcel wrote. equals, hashCode and toString work on
 * the list alone.
 */
public class AssistantFeedback implements Parcelable {

    public static final Creator<AssistantFeedback> CREATOR = new Creator<AssistantFeedback>() {
        @Override
        public AssistantFeedback createFromParcel(Parcel in) {
            return new AssistantFeedback(in);
        }

        @Override
        public AssistantFeedback[] newArray(int size) {
            return new AssistantFeedback[size];
        }
    };

    public List<AssistantFeedbackType> feedbackTypes = new ArrayList<>();

    public AssistantFeedback(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Replaces the empty default list with the one read back; readArrayList uses the class
        // loader to resolve the values that writeList wrote.
        this.feedbackTypes = in.readArrayList(classLoader);
    }

    public AssistantFeedback() {
        this(true);
    }

    public AssistantFeedback(boolean initialize) {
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
        AssistantFeedback that = (AssistantFeedback) object;
        // List equality keeps order and duplicates, so [ThumbsDown, TooLong] and [TooLong,
        // ThumbsDown] are not equal.
        return Objects.equals(this.feedbackTypes, that.feedbackTypes);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, so the default empty list, whose
        // hash is 1, gives 32.
        return Objects.hash(feedbackTypes);
    }

    @Override
    public String toString() {
        return "AssistantFeedback{" + "feedbackTypes=" + feedbackTypes + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.feedbackTypes);
    }
}
