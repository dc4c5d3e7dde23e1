/*
 * The imc room info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Two fields are written as values, the space id first and the open flag second. The Parcel
 * constructor reads them in the same order.
 */
public class ImcRoomInfo implements Parcelable {

    public static final Creator<ImcRoomInfo> CREATOR = new Creator<ImcRoomInfo>() {
        @Override
        public ImcRoomInfo createFromParcel(Parcel in) {
            return new ImcRoomInfo(in);
        }

        @Override
        public ImcRoomInfo[] newArray(int size) {
            return new ImcRoomInfo[size];
        }
    };

    public UUID backingSpaceId;
    public boolean isOpen;

    public ImcRoomInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // UUID is Serializable, so writeValue stores it in serialized form. readValue rebuilds it
        // with the given class loader.
        this.backingSpaceId = (UUID) in.readValue(classLoader);
        // The flag comes back as a Boolean and is unboxed into the primitive field.
        this.isOpen = (Boolean) in.readValue(classLoader);
    }

    public ImcRoomInfo() {
        this(true);
    }

    /**
     * With initialize false, the fields keep Java defaults: backingSpaceId is null and isOpen is
     * false.
     */
    public ImcRoomInfo(boolean initialize) {
        if (initialize) {
            // The default id is taken from ModelConstants.EMPTY_UUID, not left null.
            this.backingSpaceId = ModelConstants.EMPTY_UUID;
            this.isOpen = false;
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
        ImcRoomInfo that = (ImcRoomInfo) object;
        // Objects.equals boxes the boolean, so this comes down to Boolean.equals on the two flags.
        return Objects.equals(this.backingSpaceId, that.backingSpaceId) &&
                Objects.equals(this.isOpen, that.isOpen);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.backingSpaceId));
        result = 31 * result + (Objects.hash(this.isOpen));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ImcRoomInfo{backingSpaceId=%s, isOpen=%s}",
                LogHelper.debugStringValue("backingSpaceId", this.backingSpaceId),
                LogHelper.debugStringValue("isOpen", this.isOpen)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeValue(this.backingSpaceId);
        dest.writeValue(this.isOpen);
    }
}
