/*
 * The annotation pen type info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotationPenTypeInfo implements Parcelable {

    public static final Creator<AnnotationPenTypeInfo> CREATOR = new Creator<AnnotationPenTypeInfo>() {
        @Override
        public AnnotationPenTypeInfo createFromParcel(Parcel in) {
            return new AnnotationPenTypeInfo(in);
        }

        @Override
        public AnnotationPenTypeInfo[] newArray(int size) {
            return new AnnotationPenTypeInfo[size];
        }
    };

    /**
     * Both strings default to empty but can become null when a null was written.
     */
    public String penType = "";
    public String text = "";

    public AnnotationPenTypeInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The pen type is read before the text, matching writeToParcel.
        this.penType = (String) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
    }

    /**
     * No flag constructor exists here, unlike most sibling models, so this is the only way to
     * build one outside a Parcel.
     */
    public AnnotationPenTypeInfo() {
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
        AnnotationPenTypeInfo that = (AnnotationPenTypeInfo) object;
        // Equal only when both the pen type and the text match, each compared null-safely.
        return java.util.Objects.equals(this.penType, that.penType) && java.util.Objects.equals(this.text, that.text);
    }

    @Override
    public int hashCode() {
        // For two fields the hash is 31 times (31 plus the pen type's hash) plus the text's hash,
        // so two null fields give 961.
        return java.util.Objects.hash(this.penType, this.text);
    }

    @Override
    public String toString() {
        return "AnnotationPenTypeInfo{penType=" + this.penType + ", text=" + this.text + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two tagged writes must stay in the order the constructor reads them.
        dest.writeValue(this.penType);
        dest.writeValue(this.text);
    }
}
