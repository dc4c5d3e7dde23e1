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

    /**
     * The color is kept only as text; equality, hashing and parceling here all go through this one
     * string.
     */
    public String color = "";

    public AnnotationPenColorInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // A single tagged value; a null color written by writeToParcel reads back as null.
        this.color = (String) in.readValue(classLoader);
    }

    public AnnotationPenColorInfo() {
        // Delegates to the empty flag constructor, so only the initializer sets the color.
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
        AnnotationPenColorInfo that = (AnnotationPenColorInfo) object;
        // Infos are equal exactly when their color strings are equal, so lists of them in the menu
        // models compare by color text.
        return java.util.Objects.equals(this.color, that.color);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, so a null color gives 31 and
        // equal strings give equal hashes.
        return java.util.Objects.hash(this.color);
    }

    @Override
    public String toString() {
        return "AnnotationPenColorInfo{color=" + this.color + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.color);
    }
}
