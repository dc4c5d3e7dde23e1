/*
 * The call history menu info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the context menu entries as a list of CallHistoryContextMenuItem, which is parcelled with
 * writeList and read back with readArrayList.
 */
public class CallHistoryMenuInfo implements Parcelable {

    public static final Creator<CallHistoryMenuInfo> CREATOR = new Creator<CallHistoryMenuInfo>() {
        @Override
        public CallHistoryMenuInfo createFromParcel(Parcel in) {
            return new CallHistoryMenuInfo(in);
        }

        @Override
        public CallHistoryMenuInfo[] newArray(int size) {
            return new CallHistoryMenuInfo[size];
        }
    };

    public List<CallHistoryContextMenuItem> items;

    public CallHistoryMenuInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList returns an untyped ArrayList, rebuilding each element with readValue and
        // this class loader, which finds CallHistoryContextMenuItem's CREATOR; a list written as
        // null comes back null.
        this.items = in.readArrayList(classLoader);
    }

    public CallHistoryMenuInfo() {
        this(true);
    }

    /**
     * Passing false leaves items null rather than empty, and equals, hashCode and writeToParcel
     * all accept a null list.
     */
    public CallHistoryMenuInfo(boolean initialize) {
        if (initialize) {
            this.items = new ArrayList<>();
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
        CallHistoryMenuInfo that = (CallHistoryMenuInfo) object;
        // List equality compares entries in order, so the same items in another order are not
        // equal.
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.items));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallHistoryMenuInfo{items=%s}",
                LogHelper.debugStringValue("items", this.items)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each entry through writeValue.
        dest.writeList(this.items);
    }
}
