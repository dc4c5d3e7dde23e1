/*
 * The call indicators list item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class CallIndicatorsListItem implements Parcelable {

    public static final Creator<CallIndicatorsListItem> CREATOR = new Creator<CallIndicatorsListItem>() {
        @Override
        public CallIndicatorsListItem createFromParcel(Parcel in) {
            return new CallIndicatorsListItem(in);
        }

        @Override
        public CallIndicatorsListItem[] newArray(int size) {
            return new CallIndicatorsListItem[size];
        }
    };

    public CallIndicatorType indicatorType;

    /** The indicator's text. */
    public String itemPrimaryText = "";

    /**
     * Text comes first and the type second, mirroring writeToParcel; if a null text was written,
     * it comes back null and replaces the empty default.
     */
    public CallIndicatorsListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.itemPrimaryText = (String) in.readValue(classLoader);
        this.indicatorType = (CallIndicatorType) in.readValue(classLoader);
    }

    public CallIndicatorsListItem() {
        this(true);
    }

    /**
     * Only the type is set here, because itemPrimaryText already holds the empty string from its
     * field initializer whatever the flag; with false the type stays null.
     */
    public CallIndicatorsListItem(boolean initialize) {
        if (initialize) {
            this.indicatorType = CallIndicatorType.values()[0];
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
        CallIndicatorsListItem that = (CallIndicatorsListItem) object;
        // Both the type and the text decide equality, each compared null-safely.
        return Objects.equals(this.indicatorType, that.indicatorType)
                && Objects.equals(this.itemPrimaryText, that.itemPrimaryText);
    }

    @Override
    public int hashCode() {
        // Only the type feeds the hash, so items that differ just in text share a hash while
        // equals still tells them apart; a null type gives 31*7+31 = 248.
        int result = 7;
        result = 31 * result + (Objects.hash(this.indicatorType));
        return result;
    }

    @Override
    public String toString() {
        // Only the type is shown, and the text is not part of this string.
        return String.format(
                "CallIndicatorsListItem{indicatorType=%s}",
                LogHelper.debugStringValue("indicatorType", this.indicatorType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemPrimaryText);
        dest.writeValue(this.indicatorType);
    }
}
