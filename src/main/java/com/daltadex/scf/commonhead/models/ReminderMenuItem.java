/*
 * The reminder menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * Describes one reminder menu entry: a title, a label and two ReminderMenuItemType values,
 * menuItemType and type, which are stored, compared and parcelled independently of each other.
 * writeToParcel writes title, label, menuItemType and type with writeValue, and the Parcel
 * constructor that CREATOR calls reads them back in the same order. The default constructor sets
 * empty strings and the first declared ReminderMenuItemType constant, Edit, for both enum fields;
 * passing false leaves all four null.
 */
public class ReminderMenuItem implements Parcelable {

    public static final Creator<ReminderMenuItem> CREATOR = new Creator<ReminderMenuItem>() {
        @Override
        public ReminderMenuItem createFromParcel(Parcel in) {
            return new ReminderMenuItem(in);
        }

        @Override
        public ReminderMenuItem[] newArray(int size) {
            return new ReminderMenuItem[size];
        }
    };

    public String title;
    public String label;
    public ReminderMenuItemType menuItemType;
    public ReminderMenuItemType type;

    /**
     * Reads the four values in the order writeToParcel wrote them; swapping two reads of the same
     * type, such as title and label or the two enum fields, would still compile and run but would
     * exchange their contents.
     */
    public ReminderMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.label = (String) in.readValue(classLoader);
        this.menuItemType = (ReminderMenuItemType) in.readValue(classLoader);
        this.type = (ReminderMenuItemType) in.readValue(classLoader);
    }

    public ReminderMenuItem() {
        this(true);
    }

    public ReminderMenuItem(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.label = "";
            // values()[0] picks the constant declared first, so reordering ReminderMenuItemType
            // changes this default.
            this.menuItemType = ReminderMenuItemType.values()[0];
            this.type = ReminderMenuItemType.values()[0];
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
        ReminderMenuItem that = (ReminderMenuItem) object;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.label, that.label) &&
                Objects.equals(this.menuItemType, that.menuItemType) &&
                Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Each step folds in Objects.hash of one field, which is 31 plus that field's hash code,
        // or 31 for null; with all four fields null the steps give 248, 7719, 239320 and finally
        // 7418951.
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.label));
        result = 31 * result + (Objects.hash(this.menuItemType));
        result = 31 * result + (Objects.hash(this.type));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ReminderMenuItem{title=%s, label=%s, menuItemType=%s, type=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("label", this.label),
                LogHelper.debugStringValue("menuItemType", this.menuItemType),
                LogHelper.debugStringValue("type", this.type)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.label);
        dest.writeValue(this.menuItemType);
        dest.writeValue(this.type);
    }
}
