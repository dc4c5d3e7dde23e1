/*
 * The recording model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Wraps a single recording id. It goes through a Parcel as one value and alone decides equals and
 * hashCode.
 */
public class Recording implements Parcelable {

    public static final Creator<Recording> CREATOR = new Creator<Recording>() {
        @Override
        public Recording createFromParcel(Parcel in) {
            return new Recording(in);
        }

        @Override
        public Recording[] newArray(int size) {
            return new Recording[size];
        }
    };

    public String recordingId;

    /**
     * Reads the one value that writeToParcel writes.
     */
    public Recording(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.recordingId = (String) in.readValue(classLoader);
    }

    public Recording() {
        this(true);
    }

    /**
     * With initialize true the id starts as ""; with false it stays null.
     */
    public Recording(boolean initialize) {
        if (initialize) {
            this.recordingId = "";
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
        Recording that = (Recording) object;
        // Null-safe, so two recordings with null ids are equal.
        return Objects.equals(this.recordingId, that.recordingId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Example: with a null id, Objects.hash gives 31, so the result is 7·31+31 = 248.
        result = 31 * result + (Objects.hash(this.recordingId));
        return result;
    }

    @Override
    public String toString() {
        // The id passes through LogHelper.debugStringValue with its name before formatting.
        return String.format(
                "Recording{recordingId=%s}",
                LogHelper.debugStringValue("recordingId", this.recordingId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, matching the single read in the Parcel constructor.
        dest.writeValue(this.recordingId);
    }
}
