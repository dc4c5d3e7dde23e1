/*
 * The layout size model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A width and a height as doubles, moved through the Parcel as boxed values in that order.
 */
public class LayoutSize implements Parcelable {

    public static final Creator<LayoutSize> CREATOR = new Creator<LayoutSize>() {
        @Override
        public LayoutSize createFromParcel(Parcel in) {
            return new LayoutSize(in);
        }

        @Override
        public LayoutSize[] newArray(int size) {
            return new LayoutSize[size];
        }
    };

    /**
     * Both sides default to 0 whether or not initialize is true, because 0 is also the Java
     * default for double.
     */
    public double width;
    public double height;

    public LayoutSize(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each side comes back as a Double and is unboxed. The read order must stay width then
        // height, as written in writeToParcel.
        this.width = (Double) in.readValue(classLoader);
        this.height = (Double) in.readValue(classLoader);
    }

    public LayoutSize() {
        this(true);
    }

    public LayoutSize(boolean initialize) {
        if (initialize) {
            this.width = 0;
            this.height = 0;
        }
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
        LayoutSize that = (LayoutSize) object;
        // Double.equals compares bit patterns, so a NaN width equals a NaN width, while 0.0 and
        // -0.0 differ.
        return Objects.equals(this.width, that.width) &&
                Objects.equals(this.height, that.height);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Hashing also uses the Double bit pattern, which keeps it in line with equals.
        result = 31 * result + (Objects.hash(this.width));
        result = 31 * result + (Objects.hash(this.height));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LayoutSize{width=%s, height=%s}",
                LogHelper.debugStringValue("width", this.width),
                LogHelper.debugStringValue("height", this.height)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes mirror the constructor's reads: width first, then height.
        dest.writeValue(this.width);
        dest.writeValue(this.height);
    }
}
