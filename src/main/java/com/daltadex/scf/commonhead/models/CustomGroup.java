/*
 * The custom group model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class CustomGroup implements Parcelable {

    public static final Creator<CustomGroup> CREATOR = new Creator<CustomGroup>() {
        @Override
        public CustomGroup createFromParcel(Parcel in) {
            return new CustomGroup(in);
        }

        @Override
        public CustomGroup[] newArray(int size) {
            return new CustomGroup[size];
        }
    };

    public boolean isDefaultSelectedGroup;
    /**
     * The strings start empty rather than null, so equals and hashCode see null only when a parcel
     * supplies it.
     */
    public String groupId = "";
    public String displayName = "";

    /**
     * Reads the three values in the order writeToParcel writes them: flag, then id, then name.
     * Reordering either side would shift every value into the wrong field. The Boolean cast is
     * unboxed into a primitive, so a null in the flag slot throws NullPointerException.
     */
    public CustomGroup(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isDefaultSelectedGroup = (Boolean) in.readValue(classLoader);
        this.groupId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
    }

    public CustomGroup() {
        this(true);
    }

    /**
     * With true, the fields are reset to the values their initializers already give. With false,
     * the initializers still leave them false and empty.
     */
    public CustomGroup(boolean initialize) {
        if (initialize) {
            this.isDefaultSelectedGroup = false;
            this.groupId = "";
            this.displayName = "";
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
        CustomGroup that = (CustomGroup) object;
        // Objects.equals boxes the flag and handles null strings, so two groups whose ids are both
        // null compare equal.
        return Objects.equals(this.isDefaultSelectedGroup, that.isDefaultSelectedGroup) &&
                Objects.equals(this.groupId, that.groupId) &&
                Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each field goes through Objects.hash, which gives 31 plus the field's hash, or 31 for
        // null, and is then folded in as 31 * result. For example, false hashes to 1237, so
        // Objects.hash gives 1268 and the first step gives 31 * 7 + 1268 = 1485.
        result = 31 * result + (Objects.hash(this.isDefaultSelectedGroup));
        result = 31 * result + (Objects.hash(this.groupId));
        result = 31 * result + (Objects.hash(this.displayName));
        return result;
    }

    @Override
    public String toString() {
        // Only the flag appears in the log string, passed through LogHelper.debugStringValue. The
        // id and the name are left out.
        return String.format(
                "CustomGroup{isDefaultSelectedGroup=%s}",
                LogHelper.debugStringValue("isDefaultSelectedGroup", this.isDefaultSelectedGroup)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, and readValue in the parcel constructor relies
        // on those tags to rebuild one Boolean and two Strings in the same order.
        dest.writeValue(this.isDefaultSelectedGroup);
        dest.writeValue(this.groupId);
        dest.writeValue(this.displayName);
    }
}
