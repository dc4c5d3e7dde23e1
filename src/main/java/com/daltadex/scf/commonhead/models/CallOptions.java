/*
 * The call options (the numbers a contact can be called on) model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;

public class CallOptions implements Parcelable {

    public static final Creator<CallOptions> CREATOR = new Creator<CallOptions>() {
        @Override
        public CallOptions createFromParcel(Parcel in) {
            return new CallOptions(in);
        }

        @Override
        public CallOptions[] newArray(int size) {
            return new CallOptions[size];
        }
    };

    /**
     * The list is null when built with false, empty when built with true, or the list read from a
     * Parcel.
     */
    public ArrayList<CallItem> callItems;

    public CallOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // writeValue stores a List as a list of values and readValue rebuilds it as an ArrayList;
        // the class loader lets each CallItem element be found and rebuilt.
        this.callItems = (ArrayList<CallItem>) in.readValue(classLoader);
    }

    public CallOptions() {
        this(true);
    }

    /**
     * The flag decides whether callItems starts as an empty list or as null.
     */
    public CallOptions(boolean initialize) {
        if (initialize) {
            this.callItems = new ArrayList<>();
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
        CallOptions that = (CallOptions) object;
        // The comparison is null-safe and order-sensitive, so the same items in another order make
        // two options unequal.
        return Objects.equals(this.callItems, that.callItems);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // An empty list hashes to 1, so Objects.hash gives 31+1 = 32 and the result is 31*7+32 =
        // 249; a null list gives 248.
        result = 31 * result + (Objects.hash(this.callItems));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallOptions{callItems=%s}",
                LogHelper.debugStringValue("callItems", this.callItems)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.callItems);
    }
}
