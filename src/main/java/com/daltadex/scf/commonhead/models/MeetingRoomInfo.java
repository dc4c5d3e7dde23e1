/*
 * The meeting room info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class MeetingRoomInfo implements Parcelable {

    public static final Creator<MeetingRoomInfo> CREATOR = new Creator<MeetingRoomInfo>() {
        @Override
        public MeetingRoomInfo createFromParcel(Parcel in) {
            return new MeetingRoomInfo(in);
        }

        @Override
        public MeetingRoomInfo[] newArray(int size) {
            return new MeetingRoomInfo[size];
        }
    };

    /**
     * capacity and hasDevice start at zero and false by Java defaults; cityName starts empty.
     */
    public long capacity;
    public String cityName = "";
    public boolean hasDevice;

    /**
     * Reads in the writeToParcel order; the long and the boolean were boxed as Long and Boolean
     * when written, so the casts and unboxing succeed for Parcels written by this class.
     */
    public MeetingRoomInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.capacity = (Long) in.readValue(classLoader);
        this.cityName = (String) in.readValue(classLoader);
        this.hasDevice = (Boolean) in.readValue(classLoader);
    }

    public MeetingRoomInfo() {
        this(true);
    }

    /**
     * With true it sets the values the declarations already gave; with false the fields keep those
     * declared values, so both paths end in the same state.
     */
    public MeetingRoomInfo(boolean initialize) {
        if (initialize) {
            this.capacity = 0;
            this.cityName = "";
            this.hasDevice = false;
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
        MeetingRoomInfo that = (MeetingRoomInfo) object;
        // Objects.equals boxes capacity and hasDevice and compares them by value; cityName matches
        // when both are null or equal strings.
        return Objects.equals(this.capacity, that.capacity) &&
                Objects.equals(this.cityName, that.cityName) &&
                Objects.equals(this.hasDevice, that.hasDevice);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash; for a default room, capacity 0
        // gives 31, so 7 becomes 248, the empty city gives 31 for 7719, and false hashes to 1237,
        // giving 1268, so the result is 31*7719+1268 = 240557.
        result = 31 * result + (Objects.hash(this.capacity));
        result = 31 * result + (Objects.hash(this.cityName));
        result = 31 * result + (Objects.hash(this.hasDevice));
        return result;
    }

    @Override
    public String toString() {
        // Each field goes through LogHelper.debugStringValue together with its name, and each
        // result fills one %s slot in the format.
        return String.format(
                "MeetingRoomInfo{capacity=%s, cityName=%s, hasDevice=%s}",
                LogHelper.debugStringValue("capacity", this.capacity),
                LogHelper.debugStringValue("cityName", this.cityName),
                LogHelper.debugStringValue("hasDevice", this.hasDevice)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the Parcel layout that the Parcel constructor reads back.
        dest.writeValue(this.capacity);
        dest.writeValue(this.cityName);
        dest.writeValue(this.hasDevice);
    }
}
