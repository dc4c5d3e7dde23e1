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

    /**
     * color starts as null, unlike penType, and keeps null through a Parcel round trip.
     */
    public AnnotationPenColorInfo color;
    public String penType = "";
    public int width;

    public AnnotationPen(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.color = (AnnotationPenColorInfo) in.readValue(classLoader);
        this.penType = (String) in.readValue(classLoader);
        // width is a raw int via readInt, without a type tag, so it must stay last, after the two
        // tagged values, exactly as writeToParcel writes it.
        this.width = in.readInt();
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
        AnnotationPen that = (AnnotationPen) object;
        // Objects.equals boxes both widths, and equal numbers compare equal through
        // Integer.equals.
        return java.util.Objects.equals(this.color, that.color) && java.util.Objects.equals(this.penType, that.penType) && java.util.Objects.equals(this.width, that.width);
    }

    @Override
    public int hashCode() {
        // The width is boxed for hashing, and the three fields are the same ones compared in
        // equals.
        return java.util.Objects.hash(this.color, this.penType, this.width);
    }

    @Override
    public String toString() {
        return "AnnotationPen{color=" + this.color + ", penType=" + this.penType + ", width=" + this.width + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.color);
        dest.writeValue(this.penType);
        // writeInt pairs with readInt in the Parcel constructor; writing it with writeValue
        // instead would add a tag that readInt does not expect.
        dest.writeInt(this.width);
    }
}
