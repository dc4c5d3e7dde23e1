/*
 * The custom range picker of the assistant: its save button, and the latest time a range may end
 * (epoch milliseconds).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class AssistantCustomDatePickerModel implements Parcelable {

    public static final Creator<AssistantCustomDatePickerModel> CREATOR = new Creator<AssistantCustomDatePickerModel>() {
        @Override
        public AssistantCustomDatePickerModel createFromParcel(Parcel in) {
            return new AssistantCustomDatePickerModel(in);
        }

        @Override
        public AssistantCustomDatePickerModel[] newArray(int size) {
            return new AssistantCustomDatePickerModel[size];
        }
    };

    public Button saveButton = new Button();
    /**
     * latestPossibleDateTime is a boxed Long, so it can hold null after a read, unlike a primitive
     * long.
     */
    public Long latestPossibleDateTime = 0L;

    public AssistantCustomDatePickerModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The button is read before the time limit, matching writeToParcel.
        this.saveButton = (Button) in.readValue(classLoader);
        this.latestPossibleDateTime = (Long) in.readValue(classLoader);
    }

    public AssistantCustomDatePickerModel() {
        // Runs the empty flag constructor, leaving a new Button and 0 as the limit.
        this(true);
    }

    public AssistantCustomDatePickerModel(boolean initialize) {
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
        AssistantCustomDatePickerModel that = (AssistantCustomDatePickerModel) object;
        // Equal only when the button and the time limit both match; the button is compared through
        // Button.equals.
        return Objects.equals(this.saveButton, that.saveButton)
                && Objects.equals(this.latestPossibleDateTime, that.latestPossibleDateTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(saveButton, latestPossibleDateTime);
    }

    @Override
    public String toString() {
        // The time limit prints as its raw number of milliseconds.
        return "AssistantCustomDatePickerModel{" + "saveButton=" + saveButton + ", " + "latestPossibleDateTime=" + latestPossibleDateTime + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The button is written first, the order the constructor reads.
        dest.writeValue(this.saveButton);
        dest.writeValue(this.latestPossibleDateTime);
    }
}
