/*
 * The entity changes model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EntityChanges implements Parcelable {

    public static final Creator<EntityChanges> CREATOR = new Creator<EntityChanges>() {
        @Override
        public EntityChanges createFromParcel(Parcel in) {
            return new EntityChanges(in);
        }

        @Override
        public EntityChanges[] newArray(int size) {
            return new EntityChanges[size];
        }
    };


    public EntityChanges(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public EntityChanges() {
        this(true);
    }

    public EntityChanges(boolean initialize) {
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
        return "EntityChanges{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
