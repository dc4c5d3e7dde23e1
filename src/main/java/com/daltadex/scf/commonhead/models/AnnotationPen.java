/*
 * The annotation pen model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationPen implements Parcelable {

    public static final Creator<AnnotationPen> CREATOR = new Creator<AnnotationPen>() {
        @Override
        public AnnotationPen createFromParcel(Parcel in) {
            return new AnnotationPen(in);
        }

        @Override
        public AnnotationPen[] newArray(int size) {
            return new AnnotationPen[size];
        }
    };


    public AnnotationPen(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AnnotationPen() {
        this(true);
    }

    public AnnotationPen(boolean initialize) {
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
        return "AnnotationPen{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
