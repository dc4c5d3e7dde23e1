/*
 * The AI feedback form of a feature: its options, and the alert asked before leaving it filled in.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AiFeedbackModel implements Parcelable {

    /**
     * Parcel calls createFromParcel to turn a stream written by writeToParcel back into a model,
     * and newArray to size the typed arrays it fills.
     */
    public static final Creator<AiFeedbackModel> CREATOR = new Creator<AiFeedbackModel>() {
        @Override
        public AiFeedbackModel createFromParcel(Parcel in) {
            return new AiFeedbackModel(in);
        }

        @Override
        public AiFeedbackModel[] newArray(int size) {
            return new AiFeedbackModel[size];
        }
    };

    /**
     * Field initializers run before every constructor body, so even the Parcel constructor starts
     * from an empty list and a fresh alert and then overwrites both.
     */
    public List<AiFeedbackOptionItem> feedbackOptions = new ArrayList<>();
    public MessageAlert cancelAlert = new MessageAlert();

    public AiFeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads must keep the order of writeToParcel, the option list first and then the alert;
        // the class loader lets Parcel resolve the classes of the values it finds in the stream.
        this.feedbackOptions = in.readArrayList(classLoader);
        this.cancelAlert = (MessageAlert) in.readValue(classLoader);
    }

    public AiFeedbackModel() {
        // Delegates to the flag constructor, whose body is empty, so a new model holds only the
        // field defaults.
        this(true);
    }

    public AiFeedbackModel(boolean initialize) {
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
        AiFeedbackModel that = (AiFeedbackModel) object;
        // Both checks are null-safe; list equality compares options pairwise in order, so the same
        // options in another order are not equal.
        return Objects.equals(this.feedbackOptions, that.feedbackOptions)
                && Objects.equals(this.cancelAlert, that.cancelAlert);
    }

    @Override
    public int hashCode() {
        return Objects.hash(feedbackOptions, cancelAlert);
    }

    @Override
    public String toString() {
        return "AiFeedbackModel{" + "feedbackOptions=" + feedbackOptions + ", " + "cancelAlert=" + cancelAlert + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list or alert is written as a null marker and is read back as null, not as the
        // defaults above.
        dest.writeList(this.feedbackOptions);
        dest.writeValue(this.cancelAlert);
    }
}
