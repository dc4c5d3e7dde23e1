/*
 * The call history record model of the core, moved through a Parcel field by field: one call (or a
 * run of consecutive calls with the same party), its direction and disposition, when it started,
 * the number to call back (and what kind of number it is, e.g. a personal room) and the texts the
 * list and the details show for it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * One call history entry with fourteen fields, which the Parcel constructor, the boolean
 * constructor, equals and writeToParcel all walk in the same order, from callHistoryRecordId to
 * secondaryDetailDisplayString.
 */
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

    /**
     * The string fields start empty from these initializers, so with initialize false only the
     * three enums are left null and the three numbers left zero.
     */
    public String callHistoryRecordId = "";
    public String sessionId = "";
    public CallHistoryDisposition disposition;
    public CallHistoryDirection direction;
    public long startTime;
    public String callbackNumber = "";
    public String primaryDisplayString = "";
    public String secondaryListDisplayString = "";
    /**
     * Stored as given, since nothing in this class checks it against zero or negative values.
     */
    public int numberOfConsecutiveCalls;
    public String contactId = "";
    public String conversationId = "";
    public int lineId;
    public PhoneNumberType callbackPhoneNumberType;
    public String secondaryDetailDisplayString = "";

    /**
     * Reads fourteen values by position, so the order must match writeToParcel exactly: Parcel
     * stores no field names, and a shift makes a later cast such as (Long) or (Integer) fail.
     */
    public CallHistoryRecord(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.callHistoryRecordId = (String) in.readValue(classLoader);
        this.sessionId = (String) in.readValue(classLoader);
        // The enums come back through Parcel's Serializable path, which uses the class loader to
        // resolve them, and an enum written as null reads back as null.
        this.disposition = (CallHistoryDisposition) in.readValue(classLoader);
        this.direction = (CallHistoryDirection) in.readValue(classLoader);
        // startTime, numberOfConsecutiveCalls and lineId unbox a Long and two Integers, which
        // writeToParcel boxes from primitives, so they are never null here.
        this.startTime = (Long) in.readValue(classLoader);
        this.callbackNumber = (String) in.readValue(classLoader);
        this.primaryDisplayString = (String) in.readValue(classLoader);
        this.secondaryListDisplayString = (String) in.readValue(classLoader);
        this.numberOfConsecutiveCalls = (Integer) in.readValue(classLoader);
        this.contactId = (String) in.readValue(classLoader);
        this.conversationId = (String) in.readValue(classLoader);
        this.lineId = (Integer) in.readValue(classLoader);
        this.callbackPhoneNumberType = (PhoneNumberType) in.readValue(classLoader);
        this.secondaryDetailDisplayString = (String) in.readValue(classLoader);
    }

    /**
     * The no-argument form delegates with true, so a new record has every field set and no enum
     * left null.
     */
    public CallHistoryRecord() {
        this(true);
    }

    public CallHistoryRecord(boolean initialize) {
        if (initialize) {
            this.callHistoryRecordId = "";
            this.sessionId = "";
            // values()[0] picks each enum's first constant: Unknown for disposition and Outgoing
            // for direction, and callbackPhoneNumberType takes the first PhoneNumberType constant
            // the same way.
            this.disposition = CallHistoryDisposition.values()[0];
            this.direction = CallHistoryDirection.values()[0];
            this.startTime = 0;
            this.callbackNumber = "";
            this.primaryDisplayString = "";
            this.secondaryListDisplayString = "";
            this.numberOfConsecutiveCalls = 0;
            this.contactId = "";
            this.conversationId = "";
            this.lineId = 0;
            this.callbackPhoneNumberType = PhoneNumberType.values()[0];
            this.secondaryDetailDisplayString = "";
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
        // All fourteen fields take part, with the primitives boxed by Objects.equals and compared
        // by value, so two records are equal only when every field matches.
        return Objects.equals(this.callHistoryRecordId, that.callHistoryRecordId) &&
                Objects.equals(this.sessionId, that.sessionId) &&
                Objects.equals(this.disposition, that.disposition) &&
                Objects.equals(this.direction, that.direction) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.callbackNumber, that.callbackNumber) &&
                Objects.equals(this.primaryDisplayString, that.primaryDisplayString) &&
                Objects.equals(this.secondaryListDisplayString, that.secondaryListDisplayString) &&
                Objects.equals(this.numberOfConsecutiveCalls, that.numberOfConsecutiveCalls) &&
                Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.lineId, that.lineId) &&
                Objects.equals(this.callbackPhoneNumberType, that.callbackPhoneNumberType) &&
                Objects.equals(this.secondaryDetailDisplayString, that.secondaryDetailDisplayString);
    }

    @Override
    public int hashCode() {
        // Only the first twelve fields, up to lineId, are mixed in, and equal records still hash
        // alike because equals checks those twelve and the other two as well; the enums add their
        // identity hashes.
        int result = 7;
        result = 31 * result + (Objects.hash(this.callHistoryRecordId));
        result = 31 * result + (Objects.hash(this.sessionId));
        result = 31 * result + (Objects.hash(this.disposition));
        result = 31 * result + (Objects.hash(this.direction));
        // For a long, Objects.hash uses Long's hash, the upper 32 bits XOR the lower: a startTime
        // of 4294967297 (2^32 + 1) hashes as 1 ^ 1 = 0, so this step adds 31.
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.callbackNumber));
        result = 31 * result + (Objects.hash(this.primaryDisplayString));
        result = 31 * result + (Objects.hash(this.secondaryListDisplayString));
        result = 31 * result + (Objects.hash(this.numberOfConsecutiveCalls));
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.lineId));
        return result;
    }

    @Override
    public String toString() {
        // The text covers the first eleven fields and leaves out lineId, callbackPhoneNumberType
        // and secondaryDetailDisplayString, and each value shown is passed through
        // LogHelper.debugStringValue with its name.
        return String.format(
                "CallHistoryRecord{callHistoryRecordId=%s, sessionId=%s, disposition=%s, direction=%s, startTime=%s, callbackNumber=%s, primaryDisplayString=%s, secondaryListDisplayString=%s, numberOfConsecutiveCalls=%s, contactId=%s, conversationId=%s}",
                LogHelper.debugStringValue("callHistoryRecordId", this.callHistoryRecordId),
                LogHelper.debugStringValue("sessionId", this.sessionId),
                LogHelper.debugStringValue("disposition", this.disposition),
                LogHelper.debugStringValue("direction", this.direction),
                LogHelper.debugStringValue("startTime", this.startTime),
                LogHelper.debugStringValue("callbackNumber", this.callbackNumber),
                LogHelper.debugStringValue("primaryDisplayString", this.primaryDisplayString),
                LogHelper.debugStringValue("secondaryListDisplayString", this.secondaryListDisplayString),
                LogHelper.debugStringValue("numberOfConsecutiveCalls", this.numberOfConsecutiveCalls),
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("conversationId", this.conversationId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen writeValue calls in the constructor's order, with the enums written as
        // Serializable and the primitives boxed.
        dest.writeValue(this.callHistoryRecordId);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.disposition);
        dest.writeValue(this.direction);
        dest.writeValue(this.startTime);
        dest.writeValue(this.callbackNumber);
        dest.writeValue(this.primaryDisplayString);
        dest.writeValue(this.secondaryListDisplayString);
        dest.writeValue(this.numberOfConsecutiveCalls);
        dest.writeValue(this.contactId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.lineId);
        // The last two values are written after lineId, and the reader takes them from that same
        // tail position.
        dest.writeValue(this.callbackPhoneNumberType);
        dest.writeValue(this.secondaryDetailDisplayString);
    }
}
