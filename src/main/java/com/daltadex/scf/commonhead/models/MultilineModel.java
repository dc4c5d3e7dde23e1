/*
 * The multiline model model of the core, moved through a Parcel field by field: one row of the
 * caller line menu (a line or a caller ID under it), with its label, whether it is the one chosen,
 * shared or forwarded.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * One row of the caller line menu: an id, screen reader name, title and subtitle, line kind,
 * indent flag, badge number and text, and the selected, shared and forwarded flags with the
 * forwarded number.
 */
public class MultilineModel implements Parcelable {

    public static final Creator<MultilineModel> CREATOR = new Creator<MultilineModel>() {
        @Override
        public MultilineModel createFromParcel(Parcel in) {
            return new MultilineModel(in);
        }

        @Override
        public MultilineModel[] newArray(int size) {
            return new MultilineModel[size];
        }
    };

    public boolean showBadge;

    /**
     * The first field in the parcel layout, in equality and in the hash.
     */
    public int lineId;
    public String accessibleName = "";

    public String title = "";
    public String subtitle = "";
    /**
     * Starts at Unknown, so a row that is never set reports no specific line kind.
     */
    public MultiLineType lineType = MultiLineType.Unknown;
    /**
     * A flag the core sets for the row; it is not worked out here.
     */
    public boolean showExtraIndentation;
    /**
     * An int from the core, carried along with badgeText.
     */
    public int badgeColor;
    public String badgeText = "";
    public boolean isSelected;
    public boolean isShared;
    public boolean isForwarded;
    public String forwardedNumber = "";

    /**
     * Reads twelve values in the same order writeToParcel writes them. The int and boolean fields
     * are unboxed, which works because they were always written boxed.
     */
    public MultilineModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Must remain the first read, because lineId is the first value written.
        this.lineId = (Integer) in.readValue(classLoader);
        this.accessibleName = (String) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.subtitle = (String) in.readValue(classLoader);
        this.lineType = (MultiLineType) in.readValue(classLoader);
        this.showExtraIndentation = (Boolean) in.readValue(classLoader);
        this.badgeColor = (Integer) in.readValue(classLoader);
        this.badgeText = (String) in.readValue(classLoader);
        this.isSelected = (Boolean) in.readValue(classLoader);
        this.isShared = (Boolean) in.readValue(classLoader);
        this.isForwarded = (Boolean) in.readValue(classLoader);
        this.forwardedNumber = (String) in.readValue(classLoader);
    }

    public MultilineModel() {
        this(true);
    }

    /**
     * Only lineId and accessibleName are set, to values they already have; the other fields keep
     * their initialisers or Java defaults.
     */
    public MultilineModel(boolean initialize) {
        if (initialize) {
            this.lineId = 0;
            this.accessibleName = "";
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
        MultilineModel that = (MultilineModel) object;
        // Objects.equals on the primitive fields boxes them first, so the comparison is by value,
        // the same as ==.
        return Objects.equals(this.lineId, that.lineId) &&
                Objects.equals(this.accessibleName, that.accessibleName) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.subtitle, that.subtitle) &&
                Objects.equals(this.lineType, that.lineType) &&
                Objects.equals(this.showExtraIndentation, that.showExtraIndentation) &&
                Objects.equals(this.badgeColor, that.badgeColor) &&
                Objects.equals(this.badgeText, that.badgeText) &&
                Objects.equals(this.isSelected, that.isSelected) &&
                Objects.equals(this.isShared, that.isShared) &&
                Objects.equals(this.isForwarded, that.isForwarded) &&
                Objects.equals(this.forwardedNumber, that.forwardedNumber);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each of the twelve fields adds Objects.hash(field), which is 31 plus that field's hash,
        // after the running total is multiplied by 31. For example, lineId 0 and accessibleName ""
        // take 7 to 248, then to 7719.
        result = 31 * result + (Objects.hash(this.lineId));
        result = 31 * result + (Objects.hash(this.accessibleName));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.subtitle));
        result = 31 * result + (Objects.hash(this.lineType));
        result = 31 * result + (Objects.hash(this.showExtraIndentation));
        result = 31 * result + (Objects.hash(this.badgeColor));
        result = 31 * result + (Objects.hash(this.badgeText));
        result = 31 * result + (Objects.hash(this.isSelected));
        result = 31 * result + (Objects.hash(this.isShared));
        result = 31 * result + (Objects.hash(this.isForwarded));
        result = 31 * result + (Objects.hash(this.forwardedNumber));
        return result;
    }

    @Override
    public String toString() {
        // Only the id and accessible name appear in the text, each passed with its name through
        // LogHelper.debugStringValue.
        return String.format(
                "MultilineModel{lineId=%s, accessibleName=%s}",
                LogHelper.debugStringValue("lineId", this.lineId),
                LogHelper.debugStringValue("accessibleName", this.accessibleName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this order; adding a field means changing both
        // methods at the same place.
        dest.writeValue(this.lineId);
        dest.writeValue(this.accessibleName);
        dest.writeValue(this.title);
        dest.writeValue(this.subtitle);
        dest.writeValue(this.lineType);
        dest.writeValue(this.showExtraIndentation);
        dest.writeValue(this.badgeColor);
        dest.writeValue(this.badgeText);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.isShared);
        dest.writeValue(this.isForwarded);
        dest.writeValue(this.forwardedNumber);
    }
}
