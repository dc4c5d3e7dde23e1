/*
 * The call history info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Six independent display flags travel together, and every method handles them in one fixed order,
 * showUnreadIndicator first and showCallPullInFAB last; the Parcel constructor depends on that
 * order because values are read back by position, not by name.
 */
public class CallHistoryInfo implements Parcelable {

    public static final Creator<CallHistoryInfo> CREATOR = new Creator<CallHistoryInfo>() {
        @Override
        public CallHistoryInfo createFromParcel(Parcel in) {
            return new CallHistoryInfo(in);
        }

        @Override
        public CallHistoryInfo[] newArray(int size) {
            return new CallHistoryInfo[size];
        }
    };

    public boolean showUnreadIndicator;
    public boolean showCallPickup;
    public boolean showCallRetrieve;
    public boolean showFilterByLine;
    public boolean showCallPull;
    public boolean showCallPullInFAB;

    /**
     * Reads the six values by position, so reading one too many or one too few shifts every later
     * flag, and any field added here must be added at the same point in writeToParcel.
     */
    public CallHistoryInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each cast unboxes a Boolean, and since writeToParcel writes primitives, none of these
        // reads returns null.
        this.showUnreadIndicator = (Boolean) in.readValue(classLoader);
        this.showCallPickup = (Boolean) in.readValue(classLoader);
        this.showCallRetrieve = (Boolean) in.readValue(classLoader);
        this.showFilterByLine = (Boolean) in.readValue(classLoader);
        this.showCallPull = (Boolean) in.readValue(classLoader);
        this.showCallPullInFAB = (Boolean) in.readValue(classLoader);
    }

    public CallHistoryInfo() {
        this(true);
    }

    /**
     * Both true and false leave every flag false, since false is also Java's default for a boolean
     * field, so the argument makes no difference to the result for this class.
     */
    public CallHistoryInfo(boolean initialize) {
        if (initialize) {
            this.showUnreadIndicator = false;
            this.showCallPickup = false;
            this.showCallRetrieve = false;
            this.showFilterByLine = false;
            this.showCallPull = false;
            this.showCallPullInFAB = false;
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
        CallHistoryInfo that = (CallHistoryInfo) object;
        // Objects.equals boxes each primitive and compares values, so two instances are equal
        // exactly when all six flags match.
        return Objects.equals(this.showUnreadIndicator, that.showUnreadIndicator) &&
                Objects.equals(this.showCallPickup, that.showCallPickup) &&
                Objects.equals(this.showCallRetrieve, that.showCallRetrieve) &&
                Objects.equals(this.showFilterByLine, that.showFilterByLine) &&
                Objects.equals(this.showCallPull, that.showCallPull) &&
                Objects.equals(this.showCallPullInFAB, that.showCallPullInFAB);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds 31 plus the flag's hash (1231 for true, 1237 for
        // false); with all flags false the first step gives 217 + 1268 = 1485, and the next gives
        // 1485*31 + 1268 = 47303.
        int result = 7;
        result = 31 * result + (Objects.hash(this.showUnreadIndicator));
        result = 31 * result + (Objects.hash(this.showCallPickup));
        result = 31 * result + (Objects.hash(this.showCallRetrieve));
        result = 31 * result + (Objects.hash(this.showFilterByLine));
        result = 31 * result + (Objects.hash(this.showCallPull));
        result = 31 * result + (Objects.hash(this.showCallPullInFAB));
        return result;
    }

    @Override
    public String toString() {
        // Lists the flags in the same order, each passed through LogHelper.debugStringValue
        // together with its field name.
        return String.format(
                "CallHistoryInfo{showUnreadIndicator=%s, showCallPickup=%s, showCallRetrieve=%s, showFilterByLine=%s, showCallPull=%s, showCallPullInFAB=%s}",
                LogHelper.debugStringValue("showUnreadIndicator", this.showUnreadIndicator),
                LogHelper.debugStringValue("showCallPickup", this.showCallPickup),
                LogHelper.debugStringValue("showCallRetrieve", this.showCallRetrieve),
                LogHelper.debugStringValue("showFilterByLine", this.showFilterByLine),
                LogHelper.debugStringValue("showCallPull", this.showCallPull),
                LogHelper.debugStringValue("showCallPullInFAB", this.showCallPullInFAB)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads.
        dest.writeValue(this.showUnreadIndicator);
        dest.writeValue(this.showCallPickup);
        dest.writeValue(this.showCallRetrieve);
        dest.writeValue(this.showFilterByLine);
        dest.writeValue(this.showCallPull);
        dest.writeValue(this.showCallPullInFAB);
    }
}
