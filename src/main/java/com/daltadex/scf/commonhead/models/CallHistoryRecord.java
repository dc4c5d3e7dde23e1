/*
 * The call history record model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class CallHistoryRecord implements Parcelable {

    public static final Creator<CallHistoryRecord> CREATOR = new Creator<CallHistoryRecord>() {
        @Override
        public CallHistoryRecord createFromParcel(Parcel in) {
            return new CallHistoryRecord(in);
        }

        @Override
        public CallHistoryRecord[] newArray(int size) {
            return new CallHistoryRecord[size];
        }
    };

    public String callHistoryRecordId = "";
    public String sessionId = "";
    public CallHistoryDisposition disposition;

    public CallHistoryRecord(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.callHistoryRecordId = (String) in.readValue(classLoader);
        this.sessionId = (String) in.readValue(classLoader);
        this.disposition = (CallHistoryDisposition) in.readValue(classLoader);
    }

    public CallHistoryRecord() {
        this(true);
    }

    public CallHistoryRecord(boolean initialize) {
        if (initialize) {
            this.callHistoryRecordId = "";
            this.sessionId = "";
            this.disposition = CallHistoryDisposition.values()[0];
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
        CallHistoryRecord that = (CallHistoryRecord) object;
        return Objects.equals(this.callHistoryRecordId, that.callHistoryRecordId) &&
                Objects.equals(this.sessionId, that.sessionId) &&
                Objects.equals(this.disposition, that.disposition);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.callHistoryRecordId));
        result = 31 * result + (Objects.hash(this.sessionId));
        result = 31 * result + (Objects.hash(this.disposition));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallHistoryRecord{callHistoryRecordId=%s, sessionId=%s, disposition=%s}",
                LogHelper.debugStringValue("callHistoryRecordId", this.callHistoryRecordId),
                LogHelper.debugStringValue("sessionId", this.sessionId),
                LogHelper.debugStringValue("disposition", this.disposition)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.callHistoryRecordId);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.disposition);
    }
}
