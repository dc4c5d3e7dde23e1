/*
 * The staged file model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StagedFile implements Parcelable {

    public static final Creator<StagedFile> CREATOR = new Creator<StagedFile>() {
        @Override
        public StagedFile createFromParcel(Parcel in) {
            return new StagedFile(in);
        }

        @Override
        public StagedFile[] newArray(int size) {
            return new StagedFile[size];
        }
    };


    public StagedFile(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public StagedFile() {
        this(true);
    }

    public StagedFile(boolean initialize) {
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
        return "StagedFile{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
