/*
 * The annotation arrow pointer more menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationArrowPointerMoreMenu implements Parcelable {

    public static final Creator<AnnotationArrowPointerMoreMenu> CREATOR = new Creator<AnnotationArrowPointerMoreMenu>() {
        @Override
        public AnnotationArrowPointerMoreMenu createFromParcel(Parcel in) {
            return new AnnotationArrowPointerMoreMenu(in);
        }

        @Override
        public AnnotationArrowPointerMoreMenu[] newArray(int size) {
            return new AnnotationArrowPointerMoreMenu[size];
        }
    };


    public AnnotationArrowPointerMoreMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AnnotationArrowPointerMoreMenu() {
        this(true);
    }

    public AnnotationArrowPointerMoreMenu(boolean initialize) {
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
        return "AnnotationArrowPointerMoreMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
