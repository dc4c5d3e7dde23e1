/*
 * The call recording state model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingState implements Parcelable {

    public static final Creator<CallRecordingState> CREATOR = new Creator<CallRecordingState>() {
        @Override
        public CallRecordingState createFromParcel(Parcel in) {
            return new CallRecordingState(in);
        }

        @Override
        public CallRecordingState[] newArray(int size) {
            return new CallRecordingState[size];
        }
    };


    /** Whether the meeting is being recorded. */
    public boolean isRecording;
    /** Whether its recording is paused. */
    public boolean isPaused;

    /**
     * The recording flag comes first and the paused flag second, as writeToParcel writes them;
     * swapping one side alone would silently exchange the two flags, since both are Booleans.
     */
    public CallRecordingState(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The casts unbox, so each slot must hold a non-null Boolean, which the boxed primitives
        // written below always are.
        this.isRecording = (Boolean) in.readValue(classLoader);
        this.isPaused = (Boolean) in.readValue(classLoader);
    }

    public CallRecordingState() {
        this(true);
    }

    /**
     * The flag is ignored, and both fields start false.
     */
    public CallRecordingState(boolean initialize) {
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
        CallRecordingState other = (CallRecordingState) object;
        // Both flags must match, so for example (true, false) and (true, true) are unequal.
        return this.isRecording == other.isRecording && this.isPaused == other.isPaused;
    }

    @Override
    public int hashCode() {
        // Every state hashes to 7, so even the unequal pair above shares a hash, which the
        // contract allows.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Neither flag is printed.
        return "CallRecordingState{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isRecording);
        dest.writeValue(this.isPaused);
    }
}
