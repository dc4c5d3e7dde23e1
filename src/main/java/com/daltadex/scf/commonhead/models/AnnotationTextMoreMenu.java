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

    /**
     * currentColor starts as null, while the list starts empty; both survive a Parcel round trip
     * as they were.
     */
    public AnnotationPenColorInfo currentColor;
    public java.util.List<AnnotationPenColorInfo> colorInfo = new java.util.ArrayList<>();

    public AnnotationTextMoreMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads the single color before the list, the order writeToParcel writes them.
        this.currentColor = (AnnotationPenColorInfo) in.readValue(classLoader);
        this.colorInfo = in.readArrayList(classLoader);
    }

    public AnnotationTextMoreMenu() {
        // Runs the empty flag constructor, so only the initializers set the state.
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
        AnnotationTextMoreMenu that = (AnnotationTextMoreMenu) object;
        // Equal when the current color matches and the list holds equal colors in the same order.
        return java.util.Objects.equals(this.currentColor, that.currentColor) && java.util.Objects.equals(this.colorInfo, that.colorInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return java.util.Objects.hash(this.currentColor, this.colorInfo);
    }

    @Override
    public String toString() {
        // Each color prints through AnnotationPenColorInfo.toString.
        return "AnnotationTextMoreMenu{currentColor=" + this.currentColor + ", colorInfo=" + this.colorInfo + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The value write must come before the list write for the constructor to read them back
        // correctly.
        dest.writeValue(this.currentColor);
        dest.writeList(this.colorInfo);
    }
}
