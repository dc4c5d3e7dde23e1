/*
 * The create space group info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateSpaceGroupInfo implements Parcelable {

    public static final Creator<CreateSpaceGroupInfo> CREATOR = new Creator<CreateSpaceGroupInfo>() {
        @Override
        public CreateSpaceGroupInfo createFromParcel(Parcel in) {
            return new CreateSpaceGroupInfo(in);
        }

        @Override
        public CreateSpaceGroupInfo[] newArray(int size) {
            return new CreateSpaceGroupInfo[size];
        }
    };


    public CreateSpaceGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CreateSpaceGroupInfo() {
        this(true);
    }

    public CreateSpaceGroupInfo(boolean initialize) {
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
        return "CreateSpaceGroupInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
