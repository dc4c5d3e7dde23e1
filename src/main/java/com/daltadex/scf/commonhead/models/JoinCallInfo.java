/*
 * The join call info model of the core, moved through a Parcel field by field: the id of the call
 * that was started or joined.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class JoinCallInfo implements Parcelable {

    public static final Creator<JoinCallInfo> CREATOR = new Creator<JoinCallInfo>() {
        @Override
        public JoinCallInfo createFromParcel(Parcel in) {
            return new JoinCallInfo(in);
        }

        @Override
        public JoinCallInfo[] newArray(int size) {
            return new JoinCallInfo[size];
        }
    };

    public String callId = "";

    public JoinCallInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.callId = (String) in.readValue(classLoader);
    }

    public JoinCallInfo() {
        this(true);
    }

    public JoinCallInfo(boolean initialize) {
        if (initialize) {
            this.callId = "";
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
        JoinCallInfo that = (JoinCallInfo) object;
        return Objects.equals(this.callId, that.callId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.callId));
        return result;
    }

    @Override
    public String toString() {
        return "JoinCallInfo{callId=" + LogHelper.debugStringValue("callId", this.callId) + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.callId);
    }
}
