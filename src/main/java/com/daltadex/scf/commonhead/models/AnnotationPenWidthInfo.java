/*
 * The annotation pen width info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationPenWidthInfo implements Parcelable {

    public static final Creator<AnnotationPenWidthInfo> CREATOR = new Creator<AnnotationPenWidthInfo>() {
        @Override
        public AnnotationPenWidthInfo createFromParcel(Parcel in) {
            return new AnnotationPenWidthInfo(in);
        }

        @Override
        public AnnotationPenWidthInfo[] newArray(int size) {
            return new AnnotationPenWidthInfo[size];
        }
    };

    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the string fields of the
     * sibling models.
     */
    public int width;

    public AnnotationPenWidthInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // A raw readInt that pairs with writeInt in writeToParcel.
        this.width = in.readInt();
    }

    /**
     * Leaves width at 0; there is no flag constructor in this class.
     */
    public AnnotationPenWidthInfo() {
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
        AnnotationPenWidthInfo that = (AnnotationPenWidthInfo) object;
        // Both widths are boxed and compared as Integer, which for ints is plain numeric equality.
        return java.util.Objects.equals(this.width, that.width);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one int is 31 plus the int, so a width of 4 hashes to 35.
        return java.util.Objects.hash(this.width);
    }

    @Override
    public String toString() {
        return "AnnotationPenWidthInfo{width=" + this.width + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A single untagged int, the only value in this object's stream.
        dest.writeInt(this.width);
    }
}
