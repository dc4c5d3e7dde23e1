/*
 * The room info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * Holds a room's title together with an ImcRoomInfo and passes both through a Parcel with
 * writeValue and readValue, title first. The Parcel constructor, invoked by CREATOR, must read in
 * the order that writeToParcel writes. The default constructor sets an empty title and a new
 * ImcRoomInfo built with that class's no-argument constructor; passing false leaves both fields
 * null. Equality and hashing hand the nested object to ImcRoomInfo's own equals and hashCode.
 */
public class RoomInfo implements Parcelable {

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    public String title;
    public ImcRoomInfo imcRoomInfo;

    public RoomInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        // readValue restores imcRoomInfo from the tag that writeValue stored, and the cast then
        // requires that value to be an ImcRoomInfo or null.
        this.imcRoomInfo = (ImcRoomInfo) in.readValue(classLoader);
    }

    public RoomInfo() {
        this(true);
    }

    public RoomInfo(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.imcRoomInfo = new ImcRoomInfo();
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
        RoomInfo that = (RoomInfo) object;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.imcRoomInfo, that.imcRoomInfo);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.imcRoomInfo));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "RoomInfo{title=%s, imcRoomInfo=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("imcRoomInfo", this.imcRoomInfo)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.imcRoomInfo);
    }
}
