/*
 * The transfer destination info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A transfer target that wraps one JoinCallInfo, parcelled as a single value.
 */
public class TransferDestinationInfo implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<TransferDestinationInfo> CREATOR = new Creator<TransferDestinationInfo>() {
        @Override
        public TransferDestinationInfo createFromParcel(Parcel in) {
            return new TransferDestinationInfo(in);
        }

        @Override
        public TransferDestinationInfo[] newArray(int size) {
            return new TransferDestinationInfo[size];
        }
    };

    /**
     * Holds a fresh JoinCallInfo under the default constructors and null when initialize is false.
     */
    public JoinCallInfo joinCallInfo;

    public TransferDestinationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue restores the JoinCallInfo through the class loader, so the object must be of a
        // kind writeValue can store; a null that was written is read back as null.
        this.joinCallInfo = (JoinCallInfo) in.readValue(classLoader);
    }

    public TransferDestinationInfo() {
        this(true);
    }

    public TransferDestinationInfo(boolean initialize) {
        if (initialize) {
            this.joinCallInfo = new JoinCallInfo();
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
        TransferDestinationInfo that = (TransferDestinationInfo) object;
        // Equality and hash both rest wholly on JoinCallInfo's own equals and hashCode.
        return Objects.equals(this.joinCallInfo, that.joinCallInfo);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // With joinCallInfo null this gives 31 * 7 + 31 = 248; otherwise it gives 248 plus the
        // JoinCallInfo's hash.
        result = 31 * result + (Objects.hash(this.joinCallInfo));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "TransferDestinationInfo{joinCallInfo=%s}",
                LogHelper.debugStringValue("joinCallInfo", this.joinCallInfo)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.joinCallInfo);
    }
}
