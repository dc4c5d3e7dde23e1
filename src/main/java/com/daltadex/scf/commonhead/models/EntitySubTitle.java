/*
 * The entity sub title model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one date label that lives only in memory: parceling writes and reads nothing, so a copy
 * made through a Parcel has dateLabel "".
 */
public class EntitySubTitle implements Parcelable {

    public static final Creator<EntitySubTitle> CREATOR = new Creator<EntitySubTitle>() {
        @Override
        public EntitySubTitle createFromParcel(Parcel in) {
            return new EntitySubTitle(in);
        }

        @Override
        public EntitySubTitle[] newArray(int size) {
            return new EntitySubTitle[size];
        }
    };

    // The date label the meeting summary feedback row shows: kept in memory only.
    public String dateLabel = "";


    /**
     * Reads nothing, which leaves dateLabel at its "" initializer.
     */
    public EntitySubTitle(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public EntitySubTitle() {
        this(true);
    }

    public EntitySubTitle(boolean initialize) {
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
        EntitySubTitle that = (EntitySubTitle) object;
        // Null-safe: a null dateLabel equals only another null one.
        return dateLabel != null ? dateLabel.equals(that.dateLabel) : that.dateLabel == null;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For example, dateLabel "" gives 31*7 + 0 = 217, the same as a null label, since
        // "".hashCode() is 0.
        result = 31 * result + (dateLabel != null ? dateLabel.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out dateLabel, so two unequal subtitles print the same text.
        return "EntitySubTitle{}";
    }

    /**
     * Writes nothing, which matches the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
