/*
 * The layout rect model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * An origin point and a size, each a nested Parcelable written as a value. Equality and hashing
 * pass down to LayoutPoint and LayoutSize.
 */
public class LayoutRect implements Parcelable {

    public static final Creator<LayoutRect> CREATOR = new Creator<LayoutRect>() {
        @Override
        public LayoutRect createFromParcel(Parcel in) {
            return new LayoutRect(in);
        }

        @Override
        public LayoutRect[] newArray(int size) {
            return new LayoutRect[size];
        }
    };

    public LayoutPoint origin;
    public LayoutSize size;

    public LayoutRect(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // For a Parcelable, writeValue also stores its class name. readValue uses the class loader
        // to find that class's CREATOR, which rebuilds the nested point or size.
        this.origin = (LayoutPoint) in.readValue(classLoader);
        this.size = (LayoutSize) in.readValue(classLoader);
    }

    public LayoutRect() {
        this(true);
    }

    /**
     * With initialize false, origin and size stay null. writeValue writes null markers for them,
     * and those read back as null.
     */
    public LayoutRect(boolean initialize) {
        if (initialize) {
            // Fresh nested objects make a default rect sit at (0, 0) with a 0 by 0 size, not null.
            this.origin = new LayoutPoint();
            this.size = new LayoutSize();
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
        LayoutRect that = (LayoutRect) object;
        // The nested equals methods do the comparison, so two rects match when their coordinates
        // and sizes match as doubles.
        return Objects.equals(this.origin, that.origin) &&
                Objects.equals(this.size, that.size);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The nested objects' hashCode methods feed in here, so equal rects hash the same.
        result = 31 * result + (Objects.hash(this.origin));
        result = 31 * result + (Objects.hash(this.size));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LayoutRect{origin=%s, size=%s}",
                LogHelper.debugStringValue("origin", this.origin),
                LogHelper.debugStringValue("size", this.size)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Origin is written before size, matching the reads in the Parcel constructor.
        dest.writeValue(this.origin);
        dest.writeValue(this.size);
    }
}
