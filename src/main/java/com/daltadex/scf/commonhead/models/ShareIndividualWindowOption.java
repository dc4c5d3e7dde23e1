/*
 * The share individual window option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fieldless Parcelable whose equality depends only on the exact class and whose hashCode is
 * always 7.
 */
public class ShareIndividualWindowOption implements Parcelable {

    /**
     * Android's unparceling reads this field by the name CREATOR, so it must stay public and
     * static.
     */
    public static final Creator<ShareIndividualWindowOption> CREATOR = new Creator<ShareIndividualWindowOption>() {
        @Override
        public ShareIndividualWindowOption createFromParcel(Parcel in) {
            return new ShareIndividualWindowOption(in);
        }

        @Override
        public ShareIndividualWindowOption[] newArray(int size) {
            return new ShareIndividualWindowOption[size];
        }
    };


    /**
     * Reads nothing, to match writeToParcel writing no data; both must change together and in the
     * same order.
     */
    public ShareIndividualWindowOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareIndividualWindowOption() {
        this(true);
    }

    public ShareIndividualWindowOption(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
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
        return "ShareIndividualWindowOption{}";
    }

    /**
     * Writes nothing, so an instance takes no space in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
