/*
 * The annotation pen color info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationPenColorInfo implements Parcelable {

    public static final Creator<AnnotationPenColorInfo> CREATOR = new Creator<AnnotationPenColorInfo>() {
        @Override
        public AnnotationPenColorInfo createFromParcel(Parcel in) {
            return new AnnotationPenColorInfo(in);
        }

        @Override
        public AnnotationPenColorInfo[] newArray(int size) {
            return new AnnotationPenColorInfo[size];
        }
    };


    public AnnotationPenColorInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AnnotationPenColorInfo() {
        this(true);
    }

    public AnnotationPenColorInfo(boolean initialize) {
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
        return "AnnotationPenColorInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
