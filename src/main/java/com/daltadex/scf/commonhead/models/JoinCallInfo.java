/*
 * The join call info model of the core, moved through a Parcel field by field: the id of the call
 * that was started or joined, how the app goes on with it (error, call type, screen to open, line)
 * and, for an emergency number, the dialing sequence.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Eight fields travel through the Parcel in a fixed order, from callId to
 * emergencyDialingSequence. The Parcel constructor and writeToParcel list them the same way.
 */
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

    /**
     * The three string fields start as "" from their initializers. This holds before any
     * constructor body runs, whether or not initialize is true.
     */
    public String callId = "";
    public JoinCallErrorType joinCallErrorType;
    public JoinCallType type;
    public CallButtonExport dialpadNavigateTarget;
    public int lineId;
    public String errorTitle = "";
    public String errorMessage = "";
    public EmergencyDialingSequence emergencyDialingSequence;

    /**
     * Each read must match one write in writeToParcel, in the same position. Adding a field means
     * adding it at the same point in both places.
     */
    public JoinCallInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.callId = (String) in.readValue(classLoader);
        this.joinCallErrorType = (JoinCallErrorType) in.readValue(classLoader);
        this.type = (JoinCallType) in.readValue(classLoader);
        this.dialpadNavigateTarget = (CallButtonExport) in.readValue(classLoader);
        // The line id comes back as an Integer and is unboxed into the int field.
        this.lineId = (Integer) in.readValue(classLoader);
        this.errorTitle = (String) in.readValue(classLoader);
        this.errorMessage = (String) in.readValue(classLoader);
        this.emergencyDialingSequence = (EmergencyDialingSequence) in.readValue(classLoader);
    }

    public JoinCallInfo() {
        this(true);
    }

    /**
     * With initialize false, the strings keep "" from their initializers, lineId is 0, and the
     * four enum fields are null.
     */
    public JoinCallInfo(boolean initialize) {
        if (initialize) {
            this.callId = "";
            // The defaults are the first declared constants: None for the error type and
            // NativeDialingAsk for the call type. The same rule covers the two enums below.
            this.joinCallErrorType = JoinCallErrorType.values()[0];
            this.type = JoinCallType.values()[0];
            this.dialpadNavigateTarget = CallButtonExport.values()[0];
            this.lineId = 0;
            this.errorTitle = "";
            this.errorMessage = "";
            this.emergencyDialingSequence = EmergencyDialingSequence.values()[0];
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
        // All eight fields take part, so two infos differ if even their error text differs.
        return Objects.equals(this.callId, that.callId) &&
                Objects.equals(this.joinCallErrorType, that.joinCallErrorType) &&
                Objects.equals(this.type, that.type) &&
                Objects.equals(this.dialpadNavigateTarget, that.dialpadNavigateTarget) &&
                Objects.equals(this.lineId, that.lineId) &&
                Objects.equals(this.errorTitle, that.errorTitle) &&
                Objects.equals(this.errorMessage, that.errorMessage) &&
                Objects.equals(this.emergencyDialingSequence, that.emergencyDialingSequence);
    }

    @Override
    public int hashCode() {
        // Each step gives result = 31 * result + (31 + field hash), because Objects.hash of one
        // value is 31 plus its hashCode. A null field adds 31.
        int result = 7;
        result = 31 * result + (Objects.hash(this.callId));
        result = 31 * result + (Objects.hash(this.joinCallErrorType));
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.dialpadNavigateTarget));
        result = 31 * result + (Objects.hash(this.lineId));
        result = 31 * result + (Objects.hash(this.errorTitle));
        result = 31 * result + (Objects.hash(this.errorMessage));
        result = 31 * result + (Objects.hash(this.emergencyDialingSequence));
        return result;
    }

    @Override
    public String toString() {
        // Only callId appears in the string, so log output shows no error, type, line or dialing
        // data.
        return "JoinCallInfo{callId=" + LogHelper.debugStringValue("callId", this.callId) + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes mirror the reads in the Parcel constructor, one for one.
        dest.writeValue(this.callId);
        dest.writeValue(this.joinCallErrorType);
        dest.writeValue(this.type);
        dest.writeValue(this.dialpadNavigateTarget);
        dest.writeValue(this.lineId);
        dest.writeValue(this.errorTitle);
        dest.writeValue(this.errorMessage);
        dest.writeValue(this.emergencyDialingSequence);
    }
}
