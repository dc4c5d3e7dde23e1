/*
 * The participant device model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantDevice implements Parcelable {

    /**
     * createFromParcel goes to the Parcel constructor, which reads nothing, and newArray returns
     * typed arrays.
     */
    public static final Creator<ParticipantDevice> CREATOR = new Creator<ParticipantDevice>() {
        @Override
        public ParticipantDevice createFromParcel(Parcel in) {
            return new ParticipantDevice(in);
        }

        @Override
        public ParticipantDevice[] newArray(int size) {
            return new ParticipantDevice[size];
        }
    };


    /**
     * Nothing is read, in step with the empty writeToParcel.
     */
    public ParticipantDevice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantDevice() {
        this(true);
    }

    /**
     * Both true and false give the same empty object.
     */
    public ParticipantDevice(boolean initialize) {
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
        // Having no fields, all instances compare equal, so the constant 7 from hashCode keeps
        // equal objects on equal hashes.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ParticipantDevice{}";
    }

    /**
     * The body is empty; writeValue has already written the class, which is enough to rebuild an
     * instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
