/*
 * The call activity details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class CallActivityDetails implements Parcelable {

    /**
     * Rebuilds a CallActivityDetails through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<CallActivityDetails> CREATOR = new Creator<CallActivityDetails>() {
        @Override
        public CallActivityDetails createFromParcel(Parcel in) {
            return new CallActivityDetails(in);
        }

        @Override
        public CallActivityDetails[] newArray(int size) {
            return new CallActivityDetails[size];
        }
    };

    public boolean isDeviceConnected;

    /**
     * Reads the one Boolean that writeToParcel writes and unboxes it; since the primitive is
     * written boxed, the value read is never null.
     */
    public CallActivityDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isDeviceConnected = (Boolean) in.readValue(classLoader);
    }

    public CallActivityDetails() {
        this(true);
    }

    /**
     * With true it sets isDeviceConnected to false, which is also the primitive's default, so both
     * flags give false.
     */
    public CallActivityDetails(boolean initialize) {
        if (initialize) {
            this.isDeviceConnected = false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires an exact class match, then compares the one boolean, boxed for Objects.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CallActivityDetails that = (CallActivityDetails) object;
        return Objects.equals(this.isDeviceConnected, that.isDeviceConnected);
    }

    /**
     * Only two results are possible. False adds Objects.hash(false) = 31+1237 = 1268, so the
     * result is 31*7+1268 = 1485; true adds 31+1231 = 1262, giving 1479.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isDeviceConnected));
        return result;
    }

    /**
     * The value is passed through LogHelper.debugStringValue under its name before formatting.
     */
    @Override
    public String toString() {
        return String.format(
                "CallActivityDetails{isDeviceConnected=%s}",
                LogHelper.debugStringValue("isDeviceConnected", this.isDeviceConnected)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isDeviceConnected);
    }
}
