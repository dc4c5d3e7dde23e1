/*
 * An entry of the assistant panel (a summary or an answer) as the core gives it: its text, its kind
 * and state, the date label and feedback buttons under it, and the actions offered on it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The panel builds one of these per entry; EntityChanges carries them in its added and updated
 * lists.
 */
public class EntityModel implements Parcelable {

    public static final Creator<EntityModel> CREATOR = new Creator<EntityModel>() {
        @Override
        public EntityModel createFromParcel(Parcel in) {
            return new EntityModel(in);
        }

        @Override
        public EntityModel[] newArray(int size) {
            return new EntityModel[size];
        }
    };

    public String id = "";
    /**
     * A model built without Parcel data starts out as a completed summary with an empty subtitle
     * and default buttons.
     */
    public EntityType entityType = EntityType.Summary;
    public EntityState entityState = EntityState.Completed;
    public EntitySubTitle subTitle = new EntitySubTitle();
    public String isThisHelpfulLabel = "";
    public String textContent = "";
    public Button thumbsUpButton = new Button();
    public Button thumbsDownButton = new Button();
    public List<MoreActionButton> moreActionButtons = new ArrayList<>();

    /**
     * Reads the nine fields in exactly the order writeToParcel writes them. If either side shifts,
     * the casts throw ClassCastException, or the two labels or the two buttons, which share types,
     * get silently swapped.
     */
    public EntityModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.id = (String) in.readValue(classLoader);
        this.entityType = (EntityType) in.readValue(classLoader);
        this.entityState = (EntityState) in.readValue(classLoader);
        // subTitle comes back through EntitySubTitle's Parcel constructor, which reads nothing, so
        // its dateLabel is always "" after a round trip, whatever the sender held.
        this.subTitle = (EntitySubTitle) in.readValue(classLoader);
        this.isThisHelpfulLabel = (String) in.readValue(classLoader);
        this.textContent = (String) in.readValue(classLoader);
        this.thumbsUpButton = (Button) in.readValue(classLoader);
        this.thumbsDownButton = (Button) in.readValue(classLoader);
        // Read as a raw ArrayList: the element types are whatever the sender wrote, and none of
        // them are checked here.
        this.moreActionButtons = in.readArrayList(classLoader);
    }

    public EntityModel() {
        this(true);
    }

    /**
     * The flag is ignored: every field keeps its initializer.
     */
    public EntityModel(boolean initialize) {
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
        EntityModel that = (EntityModel) object;
        // Compares all nine fields, including subTitle, whose equals looks at dateLabel. A model
        // whose subtitle had a non-empty dateLabel therefore differs from its own Parcel copy.
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.entityType, that.entityType)
                && Objects.equals(this.entityState, that.entityState)
                && Objects.equals(this.subTitle, that.subTitle)
                && Objects.equals(this.isThisHelpfulLabel, that.isThisHelpfulLabel)
                && Objects.equals(this.textContent, that.textContent)
                && Objects.equals(this.thumbsUpButton, that.thumbsUpButton)
                && Objects.equals(this.thumbsDownButton, that.thumbsDownButton)
                && Objects.equals(this.moreActionButtons, that.moreActionButtons);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal models hash alike.
        return Objects.hash(id, entityType, entityState, subTitle, isThisHelpfulLabel, textContent, thumbsUpButton, thumbsDownButton, moreActionButtons);
    }

    @Override
    public String toString() {
        return "EntityModel{" + "id=" + id + ", " + "entityType=" + entityType + ", " + "entityState=" + entityState + ", " + "subTitle=" + subTitle + ", " + "isThisHelpfulLabel=" + isThisHelpfulLabel + ", " + "textContent=" + textContent + ", " + "thumbsUpButton=" + thumbsUpButton + ", " + "thumbsDownButton=" + thumbsDownButton + ", " + "moreActionButtons=" + moreActionButtons + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.entityType);
        dest.writeValue(this.entityState);
        dest.writeValue(this.subTitle);
        dest.writeValue(this.isThisHelpfulLabel);
        dest.writeValue(this.textContent);
        dest.writeValue(this.thumbsUpButton);
        dest.writeValue(this.thumbsDownButton);
        // The list goes last through writeList, and the constructor reads it last with
        // readArrayList.
        dest.writeList(this.moreActionButtons);
    }
}
