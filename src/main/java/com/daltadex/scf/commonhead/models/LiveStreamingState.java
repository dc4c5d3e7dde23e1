/*
 * The live streaming state model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStreamingState implements Parcelable {

    public static final Creator<LiveStreamingState> CREATOR = new Creator<LiveStreamingState>() {
        @Override
        public LiveStreamingState createFromParcel(Parcel in) {
            return new LiveStreamingState(in);
        }

        @Override
        public LiveStreamingState[] newArray(int size) {
            return new LiveStreamingState[size];
        }
    };


    /** Whether the meeting is streamed live. */
    public boolean isStreaming;

    public LiveStreamingState(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The value is read as a boxed Boolean and then unboxed, so a null stored in this slot
        // makes the unboxing throw NullPointerException; the class loader is what readValue uses
        // to resolve the type it reads.
        this.isStreaming = (Boolean) in.readValue(classLoader);
    }

    public LiveStreamingState() {
        // Passes true, but the boolean constructor sets nothing, so isStreaming starts at Java's
        // default of false either way.
        this(true);
    }

    public LiveStreamingState(boolean initialize) {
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
        LiveStreamingState other = (LiveStreamingState) object;
        return this.isStreaming == other.isStreaming;
    }

    @Override
    public int hashCode() {
        // Returns 7 for every instance, whatever isStreaming holds; this still agrees with equals,
        // since equal objects always get the same hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "LiveStreamingState{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes and tags the boolean, matching the single readValue in the Parcel
        // constructor.
        dest.writeValue(this.isStreaming);
    }
}
