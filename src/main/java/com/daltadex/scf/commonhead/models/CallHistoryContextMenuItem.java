/*
 * The call history context menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Wraps one menu entry kind, and its CREATOR is what lets Parcel.readValue rebuild it, which is
 * how the entries of a CallHistoryMenuInfo list come back from a Parcel.
 */
public class CallHistoryContextMenuItem implements Parcelable {

    public static final Creator<CallHistoryContextMenuItem> CREATOR = new Creator<CallHistoryContextMenuItem>() {
        @Override
        public CallHistoryContextMenuItem createFromParcel(Parcel in) {
            return new CallHistoryContextMenuItem(in);
        }

        @Override
        public CallHistoryContextMenuItem[] newArray(int size) {
            return new CallHistoryContextMenuItem[size];
        }
    };

    public CallHistoryContextMenuItemType itemType;

    public CallHistoryContextMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The enum crosses the Parcel through writeValue's Serializable path, so the class loader
        // is used to resolve its type on read, and an itemType written as null reads back as null.
        this.itemType = (CallHistoryContextMenuItemType) in.readValue(classLoader);
    }

    public CallHistoryContextMenuItem() {
        this(true);
    }

    /**
     * Passing false leaves itemType null, while true picks values()[0], which is Chat, the only
     * constant of CallHistoryContextMenuItemType.
     */
    public CallHistoryContextMenuItem(boolean initialize) {
        if (initialize) {
            this.itemType = CallHistoryContextMenuItemType.values()[0];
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
        CallHistoryContextMenuItem that = (CallHistoryContextMenuItem) object;
        return Objects.equals(this.itemType, that.itemType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A null itemType gives Objects.hash a value of 31, so the result is 31*7 + 31 = 248;
        // otherwise the enum's identity hash is used, so the result can differ between processes.
        result = 31 * result + (Objects.hash(this.itemType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallHistoryContextMenuItem{itemType=%s}",
                LogHelper.debugStringValue("itemType", this.itemType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemType);
    }
}
