/*
 * The annotation pen more menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationPenMoreMenu implements Parcelable {

    public static final Creator<AnnotationPenMoreMenu> CREATOR = new Creator<AnnotationPenMoreMenu>() {
        @Override
        public AnnotationPenMoreMenu createFromParcel(Parcel in) {
            return new AnnotationPenMoreMenu(in);
        }

        @Override
        public AnnotationPenMoreMenu[] newArray(int size) {
            return new AnnotationPenMoreMenu[size];
        }
    };


    public AnnotationPenMoreMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AnnotationPenMoreMenu() {
        this(true);
    }

    public AnnotationPenMoreMenu(boolean initialize) {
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
        return "AnnotationPenMoreMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
