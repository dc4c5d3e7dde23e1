/*
 * The layout point model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A point made of two doubles, moved through the Parcel as boxed values: x first, then y.
 */
public class LayoutPoint implements Parcelable {

    public static final Creator<LayoutPoint> CREATOR = new Creator<LayoutPoint>() {
        @Override
        public LayoutPoint createFromParcel(Parcel in) {
            return new LayoutPoint(in);
        }

        @Override
        public LayoutPoint[] newArray(int size) {
            return new LayoutPoint[size];
        }
    };

    /**
     * Both coordinates default to 0 when initialize is true. They are also 0 with initialize
     * false, since that is the Java default for double.
     */
    public double x;
    public double y;

    public LayoutPoint(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each value comes back as a Double and is unboxed. The read order x, y must match
        // writeToParcel.
        this.x = (Double) in.readValue(classLoader);
        this.y = (Double) in.readValue(classLoader);
    }

    public LayoutPoint() {
        this(true);
    }

    public LayoutPoint(boolean initialize) {
        if (initialize) {
            this.x = 0;
            this.y = 0;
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
        LayoutPoint that = (LayoutPoint) object;
        // Objects.equals boxes the doubles and uses Double.equals, which compares bit patterns.
        // NaN equals NaN, but 0.0 is not equal to -0.0.
        return Objects.equals(this.x, that.x) &&
                Objects.equals(this.y, that.y);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Double.hashCode also works on the bit pattern, so the hash stays consistent with the
        // equals rule above.
        result = 31 * result + (Objects.hash(this.x));
        result = 31 * result + (Objects.hash(this.y));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LayoutPoint{x=%s, y=%s}",
                LogHelper.debugStringValue("x", this.x),
                LogHelper.debugStringValue("y", this.y)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes mirror the reads in the Parcel constructor: x then y.
        dest.writeValue(this.x);
        dest.writeValue(this.y);
    }
}
