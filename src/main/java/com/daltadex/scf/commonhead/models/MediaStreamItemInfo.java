/*
 * The media stream item info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MediaStreamItemInfo implements Parcelable {

    public static final Creator<MediaStreamItemInfo> CREATOR = new Creator<MediaStreamItemInfo>() {
        @Override
        public MediaStreamItemInfo createFromParcel(Parcel in) {
            return new MediaStreamItemInfo(in);
        }

        @Override
        public MediaStreamItemInfo[] newArray(int size) {
            return new MediaStreamItemInfo[size];
        }
    };

    /**
     * The initializing constructor sets this to the first PipItemType constant; otherwise it stays
     * null until read from a Parcel.
     */
    public PipItemType type;
    /**
     * Goes through writeList and readArrayList. Each VideoRenderInfo element is written on its own
     * and read back with this class's loader.
     */
    public List<VideoRenderInfo> renderInfoList;

    /**
     * Empty by default from the field initializer, even when the flag constructor skips
     * initialization.
     */
    public String contactId = "";
    /** The name of the participant whose stream it is. */
    public String displayName = "";
    /** The panel shown where no one's media is (waiting for others, inviting guests), or null. */
    public NoMediaItemType noMediaItemType;

    /**
     * Reads contactId, type, renderInfoList, displayName and noMediaItemType. This order differs
     * from the field declarations but must stay the same as in writeToParcel, so a change on one
     * side needs the same change on the other. readArrayList returns a raw ArrayList, which is
     * assigned unchecked to the typed list.
     */
    public MediaStreamItemInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (String) in.readValue(classLoader);
        this.type = (PipItemType) in.readValue(classLoader);
        this.renderInfoList = in.readArrayList(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.noMediaItemType = (NoMediaItemType) in.readValue(classLoader);
    }

    public MediaStreamItemInfo() {
        this(true);
    }

    /**
     * With false, type and renderInfoList stay null, contactId and displayName keep their
     * empty-string defaults, and noMediaItemType stays null.
     */
    public MediaStreamItemInfo(boolean initialize) {
        if (initialize) {
            this.type = PipItemType.values()[0];
            this.renderInfoList = new ArrayList<>();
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
        MediaStreamItemInfo that = (MediaStreamItemInfo) object;
        // List equality compares elements in order, so the same render infos in a different order
        // make two items unequal.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.renderInfoList, that.renderInfoList);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.renderInfoList));
        return result;
    }

    @Override
    public String toString() {
        // Prints only type and renderInfoList, each formatted by LogHelper.debugStringValue under
        // its field name.
        return String.format(
                "MediaStreamItemInfo{type=%s, renderInfoList=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("renderInfoList", this.renderInfoList)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the parcel constructor reads against, with
        // contactId first.
        dest.writeValue(this.contactId);
        dest.writeValue(this.type);
        dest.writeList(this.renderInfoList);
        dest.writeValue(this.displayName);
        dest.writeValue(this.noMediaItemType);
    }
}
