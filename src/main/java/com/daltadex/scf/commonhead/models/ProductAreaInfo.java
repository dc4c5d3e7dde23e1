/*
 * One product area and its label.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Pairs a product area with its text. The two fields make one Parcel round trip in the order type,
 * stringValue, and both take part in equals and hashCode.
 */
public class ProductAreaInfo implements Parcelable {

    public static final Creator<ProductAreaInfo> CREATOR = new Creator<ProductAreaInfo>() {
        @Override
        public ProductAreaInfo createFromParcel(Parcel in) {
            return new ProductAreaInfo(in);
        }

        @Override
        public ProductAreaInfo[] newArray(int size) {
            return new ProductAreaInfo[size];
        }
    };

    public ProductAreaType type;
    /**
     * The initializer runs before any constructor body, so stringValue is "" even when initialize
     * is false.
     */
    public String stringValue = "";

    public ProductAreaInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The enum was written by writeValue as a Serializable value. The cast expects the Parcel
        // to come from writeToParcel.
        this.type = (ProductAreaType) in.readValue(classLoader);
        this.stringValue = (String) in.readValue(classLoader);
    }

    public ProductAreaInfo() {
        this(true);
    }

    /**
     * With initialize true, type is the first ProductAreaType constant, NA; reordering the enum
     * changes this default. With false, type stays null while stringValue keeps its "" from the
     * initializer.
     */
    public ProductAreaInfo(boolean initialize) {
        if (initialize) {
            this.type = ProductAreaType.values()[0];
            this.stringValue = "";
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
        ProductAreaInfo that = (ProductAreaInfo) object;
        // Null-safe comparison of both fields, so two objects with a null type are equal when
        // their texts match.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.stringValue, that.stringValue);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Mixes the same two fields as equals, each through Objects.hash, which is 31 plus the
        // field's hash, keeping equal objects hashing equal.
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.stringValue));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ProductAreaInfo{type=%s, stringValue=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("stringValue", this.stringValue)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the Parcel constructor reads them back.
        dest.writeValue(this.type);
        dest.writeValue(this.stringValue);
    }
}
