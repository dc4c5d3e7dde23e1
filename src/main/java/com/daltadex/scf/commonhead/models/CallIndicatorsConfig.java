/*
 * The call indicators config model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists which CallIndicatorType values are supported, and the list goes through a Parcel with
 * writeList and readArrayList.
 */
public class CallIndicatorsConfig implements Parcelable {

    public static final Creator<CallIndicatorsConfig> CREATOR = new Creator<CallIndicatorsConfig>() {
        @Override
        public CallIndicatorsConfig createFromParcel(Parcel in) {
            return new CallIndicatorsConfig(in);
        }

        @Override
        public CallIndicatorsConfig[] newArray(int size) {
            return new CallIndicatorsConfig[size];
        }
    };

    public List<CallIndicatorType> supportedIndicators;

    public CallIndicatorsConfig(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each entry is an enum, which writeValue stores as Serializable, and readArrayList reads
        // the entries back with this class loader; the raw ArrayList is assigned to the typed
        // field unchecked, and a list written as null is read as null.
        this.supportedIndicators = in.readArrayList(classLoader);
    }

    public CallIndicatorsConfig() {
        this(true);
    }

    /**
     * With false supportedIndicators is left null, while true gives an empty ArrayList that
     * callers can add indicators to straight away.
     */
    public CallIndicatorsConfig(boolean initialize) {
        if (initialize) {
            this.supportedIndicators = new ArrayList<>();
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
        CallIndicatorsConfig that = (CallIndicatorsConfig) object;
        // Order counts here, so [AudioState, NetworkError] and [NetworkError, AudioState] are not
        // equal, since List equality compares position by position.
        return Objects.equals(this.supportedIndicators, that.supportedIndicators);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The list's hash is built from the enums' identity hashes, so it can differ from one
        // process to another.
        result = 31 * result + (Objects.hash(this.supportedIndicators));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallIndicatorsConfig{supportedIndicators=%s}",
                LogHelper.debugStringValue("supportedIndicators", this.supportedIndicators)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.supportedIndicators);
    }
}
