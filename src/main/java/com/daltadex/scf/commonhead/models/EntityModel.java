/*
 * The entity model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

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

    // What the assistant panel shows of an entry (a summary or an answer): kept in memory only.
    public String id = "";
    public EntitySubTitle subTitle = new EntitySubTitle();
    public String isThisHelpfulLabel = "";
    public String textContent = "";
    public Button thumbsUpButton = new Button();
    public Button thumbsDownButton = new Button();


    public EntityModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public EntityModel() {
        this(true);
    }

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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "EntityModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
