/*
 * The call item (a number that a call can go to) model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class CallItem implements Parcelable {

    public static final Creator<CallItem> CREATOR = new Creator<CallItem>() {
        @Override
        public CallItem createFromParcel(Parcel in) {
            return new CallItem(in);
        }

        @Override
        public CallItem[] newArray(int size) {
            return new CallItem[size];
        }
    };

    public PhoneNumber number;

    /**
     * The single number is read back the way writeToParcel writes it; the class loader lets Parcel
     * resolve the stored value's class, and a written null comes back null.
     */
    public CallItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.number = (PhoneNumber) in.readValue(classLoader);
    }

    public CallItem() {
        this(true);
    }

    /**
     * With true the item gets a new PhoneNumber; with false the number stays null, which the
     * Objects calls in equals and hashCode accept.
     */
    public CallItem(boolean initialize) {
        if (initialize) {
            this.number = new PhoneNumber();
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
        CallItem that = (CallItem) object;
        // The comparison is null-safe, so two items whose numbers are both null are equal.
        return Objects.equals(this.number, that.number);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash, so a null number gives 31*7+31 =
        // 248.
        result = 31 * result + (Objects.hash(this.number));
        return result;
    }

    @Override
    public String toString() {
        // The number's text comes from LogHelper.debugStringValue under the name number, and %s
        // places it in the string.
        return String.format(
                "CallItem{number=%s}",
                LogHelper.debugStringValue("number", this.number)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.number);
    }
}
