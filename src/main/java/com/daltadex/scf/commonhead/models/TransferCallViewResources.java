/*
 * The transfer call view resources model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferCallViewResources implements Parcelable {

    public static final Creator<TransferCallViewResources> CREATOR = new Creator<TransferCallViewResources>() {
        @Override
        public TransferCallViewResources createFromParcel(Parcel in) {
            return new TransferCallViewResources(in);
        }

        @Override
        public TransferCallViewResources[] newArray(int size) {
            return new TransferCallViewResources[size];
        }
    };


    public TransferCallViewResources(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TransferCallViewResources() {
        this(true);
    }

    public TransferCallViewResources(boolean initialize) {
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
        return "TransferCallViewResources{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
