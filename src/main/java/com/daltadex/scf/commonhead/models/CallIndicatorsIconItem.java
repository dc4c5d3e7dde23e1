/*
 * The call indicators icon item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class CallIndicatorsIconItem implements Parcelable {

    /**
     * Parcelable looks up this static CREATOR by name to rebuild items, and newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<CallIndicatorsIconItem> CREATOR = new Creator<CallIndicatorsIconItem>() {
        @Override
        public CallIndicatorsIconItem createFromParcel(Parcel in) {
            return new CallIndicatorsIconItem(in);
        }

        @Override
        public CallIndicatorsIconItem[] newArray(int size) {
            return new CallIndicatorsIconItem[size];
        }
    };

    public CallIndicatorType indicatorType;
    public boolean showIcon;

    /**
     * Reads in the order writeToParcel writes, type first and flag second, so changing one side
     * alone makes the casts fail; the class loader lets Parcel resolve the enum's class.
     */
    public CallIndicatorsIconItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.indicatorType = (CallIndicatorType) in.readValue(classLoader);
        // The cast unboxes, so the value must be a non-null Boolean, which writeToParcel supplies
        // by boxing the primitive field.
        this.showIcon = (Boolean) in.readValue(classLoader);
    }

    public CallIndicatorsIconItem() {
        this(true);
    }

    /**
     * With true the type becomes the first constant declared in CallIndicatorType and showIcon is
     * false; with false the type stays null.
     */
    public CallIndicatorsIconItem(boolean initialize) {
        if (initialize) {
            this.indicatorType = CallIndicatorType.values()[0];
            this.showIcon = false;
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
        CallIndicatorsIconItem that = (CallIndicatorsIconItem) object;
        return Objects.equals(this.indicatorType, that.indicatorType) &&
                Objects.equals(this.showIcon, that.showIcon);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, so a null type and showIcon
        // false (Boolean hash 1237) give 31*7+31 = 248, then 31*248+1268 = 8956.
        int result = 7;
        result = 31 * result + (Objects.hash(this.indicatorType));
        result = 31 * result + (Objects.hash(this.showIcon));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallIndicatorsIconItem{indicatorType=%s, showIcon=%s}",
                LogHelper.debugStringValue("indicatorType", this.indicatorType),
                LogHelper.debugStringValue("showIcon", this.showIcon)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.indicatorType);
        dest.writeValue(this.showIcon);
    }
}
