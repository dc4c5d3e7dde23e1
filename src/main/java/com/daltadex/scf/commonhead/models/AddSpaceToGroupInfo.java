/*
 * The add space to group info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddSpaceToGroupInfo implements Parcelable {

    public static final Creator<AddSpaceToGroupInfo> CREATOR = new Creator<AddSpaceToGroupInfo>() {
        @Override
        public AddSpaceToGroupInfo createFromParcel(Parcel in) {
            return new AddSpaceToGroupInfo(in);
        }

        @Override
        public AddSpaceToGroupInfo[] newArray(int size) {
            return new AddSpaceToGroupInfo[size];
        }
    };


    public AddSpaceToGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AddSpaceToGroupInfo() {
        this(true);
    }

    public AddSpaceToGroupInfo(boolean initialize) {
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
        return "AddSpaceToGroupInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
