/*
 * The ainote page model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AINotePage implements Parcelable {

    public static final Creator<AINotePage> CREATOR = new Creator<AINotePage>() {
        @Override
        public AINotePage createFromParcel(Parcel in) {
            return new AINotePage(in);
        }

        @Override
        public AINotePage[] newArray(int size) {
            return new AINotePage[size];
        }
    };


    public AINotePage(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AINotePage() {
        this(true);
    }

    public AINotePage(boolean initialize) {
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
        return "AINotePage{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
