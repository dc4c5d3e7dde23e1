/*
 * The marker search list item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class MarkerSearchListItem implements Parcelable {

    /**
     * Android finds this static field by its exact name, CREATOR, when it rebuilds an item from a
     * Parcel. createFromParcel passes the Parcel to the reading constructor, and newArray only
     * makes an array of nulls of the asked size.
     */
    public static final Creator<MarkerSearchListItem> CREATOR = new Creator<MarkerSearchListItem>() {
        @Override
        public MarkerSearchListItem createFromParcel(Parcel in) {
            return new MarkerSearchListItem(in);
        }

        @Override
        public MarkerSearchListItem[] newArray(int size) {
            return new MarkerSearchListItem[size];
        }
    };

    public MarkerSearchListItemType type;
    public MarkerSearchInfo info;

    /**
     * Reads type and then info, the same order in which writeToParcel writes them. If one side's
     * order changed without the other, each value would be cast to the wrong class and throw
     * ClassCastException. The class's own loader resolves the enum and the nested model.
     */
    public MarkerSearchListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (MarkerSearchListItemType) in.readValue(classLoader);
        this.info = (MarkerSearchInfo) in.readValue(classLoader);
    }

    public MarkerSearchListItem() {
        this(true);
    }

    /**
     * With true, type becomes the first constant, SpaceMention, and info a new MarkerSearchInfo.
     * With false, both stay null.
     */
    public MarkerSearchListItem(boolean initialize) {
        if (initialize) {
            this.type = MarkerSearchListItemType.values()[0];
            this.info = new MarkerSearchInfo();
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
        MarkerSearchListItem that = (MarkerSearchListItem) object;
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.info, that.info);
    }

    @Override
    public int hashCode() {
        // Objects.hash on one value returns 31 plus that value's hash, so a null field adds 31.
        // From 7, a null type gives 31*7+31 = 248 before info is folded in.
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.info));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MarkerSearchListItem{type=%s, info=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("info", this.info)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.info);
    }
}
