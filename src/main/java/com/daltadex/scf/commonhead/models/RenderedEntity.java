/*
 * The rendered entity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RenderedEntity implements Parcelable {

    public static final Creator<RenderedEntity> CREATOR = new Creator<RenderedEntity>() {
        @Override
        public RenderedEntity createFromParcel(Parcel in) {
            return new RenderedEntity(in);
        }

        @Override
        public RenderedEntity[] newArray(int size) {
            return new RenderedEntity[size];
        }
    };


    public RenderedEntity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public RenderedEntity() {
        this(true);
    }

    public RenderedEntity(boolean initialize) {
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
        return "RenderedEntity{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
