/*
 * The annotation text more menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationTextMoreMenu implements Parcelable {

    public static final Creator<AnnotationTextMoreMenu> CREATOR = new Creator<AnnotationTextMoreMenu>() {
        @Override
        public AnnotationTextMoreMenu createFromParcel(Parcel in) {
            return new AnnotationTextMoreMenu(in);
        }

        @Override
        public AnnotationTextMoreMenu[] newArray(int size) {
            return new AnnotationTextMoreMenu[size];
        }
    };


    public AnnotationTextMoreMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AnnotationTextMoreMenu() {
        this(true);
    }

    public AnnotationTextMoreMenu(boolean initialize) {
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
        return "AnnotationTextMoreMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
