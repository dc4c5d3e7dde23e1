/*
 * The add to space group selection item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;
import java.util.UUID;

public class AddToSpaceGroupSelectionItem implements Parcelable {

    public static final Creator<AddToSpaceGroupSelectionItem> CREATOR = new Creator<AddToSpaceGroupSelectionItem>() {
        @Override
        public AddToSpaceGroupSelectionItem createFromParcel(Parcel in) {
            return new AddToSpaceGroupSelectionItem(in);
        }

        @Override
        public AddToSpaceGroupSelectionItem[] newArray(int size) {
            return new AddToSpaceGroupSelectionItem[size];
        }
    };

    /**
     * A primitive, so it defaults to 0. groupId has no default and stays null until it is set or
     * read from a parcel.
     */
    public long sortOrder;
    public UUID groupId;
    public String title = "";

    public AddToSpaceGroupSelectionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // writeValue stores sortOrder boxed as a Long, which is cast and unboxed here. The fields
        // are read in the order writeToParcel writes them: sortOrder, groupId, title.
        this.sortOrder = (Long) in.readValue(classLoader);
        this.groupId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
    }

    public AddToSpaceGroupSelectionItem() {
        this(true);
    }

    /**
     * Setting sortOrder to 0 matches its default. groupId stays null on both paths.
     */
    public AddToSpaceGroupSelectionItem(boolean initialize) {
        if (initialize) {
            this.sortOrder = 0;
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
        AddToSpaceGroupSelectionItem that = (AddToSpaceGroupSelectionItem) object;
        // Objects.equals boxes both sortOrder values to Long and compares them by value. groupId
        // uses UUID.equals.
        return Objects.equals(this.sortOrder, that.sortOrder) && Objects.equals(this.groupId, that.groupId) && Objects.equals(this.title, that.title);
    }

    @Override
    public int hashCode() {
        // Starts at 7 and adds one Objects.hash over all three fields, which gives 217 + ((31 +
        // h(sortOrder)) * 31 + h(groupId)) * 31 + h(title). For sortOrder 0, a null groupId and an
        // empty title every h is 0, so the result is 217 + 29791 = 30008.
        int result = 7;
        result = 31 * result + (Objects.hash(this.sortOrder, this.groupId, this.title));
        return result;
    }

    @Override
    public String toString() {
        // Only sortOrder appears in the text, formatted through LogHelper.debugStringValue.
        // groupId and title are left out.
        return String.format(
                "AddToSpaceGroupSelectionItem{sortOrder=%s}",
                LogHelper.debugStringValue("sortOrder", this.sortOrder)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be mirrored in the Parcel constructor.
        dest.writeValue(this.sortOrder);
        dest.writeValue(this.groupId);
        dest.writeValue(this.title);
    }
}
