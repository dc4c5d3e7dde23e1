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

    /**
     * The three lists are independent: nothing here ties their sizes together or matches entries
     * across them.
     */
    public java.util.List<AnnotationPenTypeInfo> typeInfo = new java.util.ArrayList<>();
    public java.util.List<AnnotationPenColorInfo> colorInfo = new java.util.ArrayList<>();
    public java.util.List<AnnotationPenWidthInfo> widthInfo = new java.util.ArrayList<>();

    public AnnotationPenMoreMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Three lists read in write order; readArrayList returns an unchecked raw list, so
        // swapping two reads would silently put color entries into typeInfo without a cast error.
        this.typeInfo = in.readArrayList(classLoader);
        this.colorInfo = in.readArrayList(classLoader);
        this.widthInfo = in.readArrayList(classLoader);
    }

    public AnnotationPenMoreMenu() {
        // Goes through the empty flag constructor, leaving three empty lists.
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
        AnnotationPenMoreMenu that = (AnnotationPenMoreMenu) object;
        // All three lists must match element by element and in order for two menus to be equal.
        return java.util.Objects.equals(this.typeInfo, that.typeInfo) && java.util.Objects.equals(this.colorInfo, that.colorInfo) && java.util.Objects.equals(this.widthInfo, that.widthInfo);
    }

    @Override
    public int hashCode() {
        // Hashes the same three lists that equals compares.
        return java.util.Objects.hash(this.typeInfo, this.colorInfo, this.widthInfo);
    }

    @Override
    public String toString() {
        return "AnnotationPenMoreMenu{typeInfo=" + this.typeInfo + ", colorInfo=" + this.colorInfo + ", widthInfo=" + this.widthInfo + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is type, color, width, the same order the Parcel constructor reads.
        dest.writeList(this.typeInfo);
        dest.writeList(this.colorInfo);
        dest.writeList(this.widthInfo);
    }
}
