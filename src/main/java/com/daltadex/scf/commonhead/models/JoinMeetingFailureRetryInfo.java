/*
 * Carries the state for retrying a failed meeting join between Android components as a Parcelable.
 * The state is a join session id, a failure count, audio and video mute choices for the rejoin,
 * and the current error's correlation id. Both constructors produce the same initial state,
 * because every field is either reset or already initialized. The Parcel constructor reads the
 * five fields in the same order that writeToParcel writes them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * Represents retry information for joining a meeting when a failure happens.
 */
public class JoinMeetingFailureRetryInfo implements Parcelable {
    /**
     * Uniquely identify this join session.
     */
    public String joinSessionId = "";

    /**
     * The count how many times the join meeting failed.
     * The default value is 0
     */
    public int retryCount;

    /**
     * If mute audio on entry after re-join the meeting
     */
    public boolean muteAudio;

    /**
     * If mute video on entry after re-join the meeting
     */
    public boolean muteVideo;

    /**
     * The correlation id of the current error
     */
    public String correlationId = "";

    public JoinMeetingFailureRetryInfo() {
        this(true);
    }

    /**
     * The primitives are reset on every path, and the two strings already default to empty through
     * their initializers. So true and false give identical objects here.
     */
    public JoinMeetingFailureRetryInfo(boolean applyDefaultValues) {
        retryCount = 0;
        muteAudio = false;
        muteVideo = false;
        if (applyDefaultValues) {
            joinSessionId = "";
            correlationId = "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JoinMeetingFailureRetryInfo that = (JoinMeetingFailureRetryInfo) o;
        // Objects.equals autoboxes retryCount and the mute flags, so they are compared by value.
        return (Objects.equals(joinSessionId, that.joinSessionId) &&
                Objects.equals(retryCount, that.retryCount) &&
                Objects.equals(muteAudio, that.muteAudio) &&
                Objects.equals(muteVideo, that.muteVideo) &&
                Objects.equals(correlationId, that.correlationId));
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + Objects.hash(joinSessionId);
        // Objects.hash on the count gives 31 + retryCount; for example, 3 contributes 34.
        result = 31 * result + Objects.hash(retryCount);
        result = 31 * result + Objects.hash(muteAudio);
        result = 31 * result + Objects.hash(muteVideo);
        result = 31 * result + Objects.hash(correlationId);
        return result;
    }

    @Override
    public String toString() {
        // Only the join session id is formatted through LogHelper; the count, flags and
        // correlation id are left out.
        return String.format("JoinMeetingFailureRetryInfo{joinSessionId=%s}",
                LogHelper.debugStringValue("joinSessionId", joinSessionId));
    }

    //------------------- Methods used with Parcelable---------------------------
    public JoinMeetingFailureRetryInfo(final Parcel parcel) {
        ClassLoader loader = this.getClass().getClassLoader();
        joinSessionId = (String) parcel.readValue(loader);
        // Casts to Integer and then unboxes; this relies on writeToParcel putting a boxed int at
        // this exact position.
        retryCount = (Integer) parcel.readValue(loader);
        muteAudio = (Boolean) parcel.readValue(loader);
        muteVideo = (Boolean) parcel.readValue(loader);
        correlationId = (String) parcel.readValue(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Order here defines the parcel layout; any field added must also be read at the matching
        // position in the Parcel constructor.
        parcel.writeValue(joinSessionId);
        parcel.writeValue(retryCount);
        parcel.writeValue(muteAudio);
        parcel.writeValue(muteVideo);
        parcel.writeValue(correlationId);
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<JoinMeetingFailureRetryInfo> CREATOR = new Creator<JoinMeetingFailureRetryInfo>() {
        @Override
        public JoinMeetingFailureRetryInfo createFromParcel(final Parcel parcel) {
            return new JoinMeetingFailureRetryInfo(parcel);
        }

        @Override
        public JoinMeetingFailureRetryInfo[] newArray(final int i) {
            return new JoinMeetingFailureRetryInfo[i];
        }
    };
}
