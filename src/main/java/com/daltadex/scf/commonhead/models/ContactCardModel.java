/*
 * The contact card model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactCardModel implements Parcelable {

    public static final Creator<ContactCardModel> CREATOR = new Creator<ContactCardModel>() {
        @Override
        public ContactCardModel createFromParcel(Parcel in) {
            return new ContactCardModel(in);
        }

        @Override
        public ContactCardModel[] newArray(int size) {
            return new ContactCardModel[size];
        }
    };


    public ContactCardModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ContactCardModel() {
        this(true);
    }

    public ContactCardModel(boolean initialize) {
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
        return "ContactCardModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
