/*
 * The AI feedback the user sends: the options picked, the feature, the free text, whether the
 * entry was regenerated, and the entry it is about.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Objects;

public class AiUserFeedbackModel implements Parcelable {

    public static final Creator<AiUserFeedbackModel> CREATOR = new Creator<AiUserFeedbackModel>() {
        @Override
        public AiUserFeedbackModel createFromParcel(Parcel in) {
            return new AiUserFeedbackModel(in);
        }

        @Override
        public AiUserFeedbackModel[] newArray(int size) {
            return new AiUserFeedbackModel[size];
        }
    };

    /**
     * isRegenerated is a boxed Boolean, so unlike a primitive it can hold null after a Parcel read
     * that met a null value.
     */
    public List<FeedbackOption> feedbackTypes = new ArrayList<>();
    public SummarizerFeatureType summarizerFeatureType = SummarizerFeatureType.CatchMeUp;
    public String freeText = "";
    public Boolean isRegenerated = false;
    public UUID entityId = new UUID(0L, 0L);

    public AiUserFeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Five reads in the same order as the five writes in writeToParcel; a new field has to go
        // in at the same position in both.
        this.feedbackTypes = in.readArrayList(classLoader);
        // Parcel has no dedicated type for enums or UUIDs, so writeValue stores them through Java
        // serialization and readValue returns the deserialized object these casts expect.
        this.summarizerFeatureType = (SummarizerFeatureType) in.readValue(classLoader);
        this.freeText = (String) in.readValue(classLoader);
        this.isRegenerated = (Boolean) in.readValue(classLoader);
        this.entityId = (UUID) in.readValue(classLoader);
    }

    public AiUserFeedbackModel() {
        // Delegates to the empty flag constructor, leaving the defaults from the initializers.
        this(true);
    }

    public AiUserFeedbackModel(boolean initialize) {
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
        AiUserFeedbackModel that = (AiUserFeedbackModel) object;
        // All five fields take part, the same set hashCode uses, so equal objects hash alike.
        return Objects.equals(this.feedbackTypes, that.feedbackTypes)
                && Objects.equals(this.summarizerFeatureType, that.summarizerFeatureType)
                && Objects.equals(this.freeText, that.freeText)
                && Objects.equals(this.isRegenerated, that.isRegenerated)
                && Objects.equals(this.entityId, that.entityId);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the five fields in order as 31 times the running result plus each
        // field's hash, starting from 1.
        return Objects.hash(feedbackTypes, summarizerFeatureType, freeText, isRegenerated, entityId);
    }

    @Override
    public String toString() {
        return "AiUserFeedbackModel{" + "feedbackTypes=" + feedbackTypes + ", " + "summarizerFeatureType=" + summarizerFeatureType + ", " + "freeText=" + freeText + ", " + "isRegenerated=" + isRegenerated + ", " + "entityId=" + entityId + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first because the Parcel constructor starts with readArrayList.
        dest.writeList(this.feedbackTypes);
        dest.writeValue(this.summarizerFeatureType);
        dest.writeValue(this.freeText);
        dest.writeValue(this.isRegenerated);
        dest.writeValue(this.entityId);
    }
}
