/*
 * The call history config model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds one flag, canCallThroughExternalApp, which the Parcel constructor and writeToParcel move
 * as a boxed Boolean, so both sides must keep that single value in the same place.
 */
public class CallHistoryConfig implements Parcelable {

    public static final Creator<CallHistoryConfig> CREATOR = new Creator<CallHistoryConfig>() {
        @Override
        public CallHistoryConfig createFromParcel(Parcel in) {
            return new CallHistoryConfig(in);
        }

        @Override
        public CallHistoryConfig[] newArray(int size) {
            return new CallHistoryConfig[size];
        }
    };

    public boolean canCallThroughExternalApp;

    public CallHistoryConfig(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue returns an Object, and the cast to Boolean and its unboxing hold because
        // writeToParcel writes a primitive boolean, which is never null.
        this.canCallThroughExternalApp = (Boolean) in.readValue(classLoader);
    }

    public CallHistoryConfig() {
        this(true);
    }

    /**
     * With initialize false the flag keeps Java's default, which is also false, so both paths
     * build the same object here.
     */
    public CallHistoryConfig(boolean initialize) {
        if (initialize) {
            this.canCallThroughExternalApp = false;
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
        CallHistoryConfig that = (CallHistoryConfig) object;
        return Objects.equals(this.canCallThroughExternalApp, that.canCallThroughExternalApp);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash: for false, Boolean's hash is
        // 1237, so result is 31*7 + 1268 = 1485, and for true it is 217 + 1262 = 1479.
        result = 31 * result + (Objects.hash(this.canCallThroughExternalApp));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallHistoryConfig{canCallThroughExternalApp=%s}",
                LogHelper.debugStringValue("canCallThroughExternalApp", this.canCallThroughExternalApp)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.canCallThroughExternalApp);
    }
}
