/*
 * The media banner info model of the core, moved through a Parcel field by field: its type (webcast,
 * practice session) and the banner it shows.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBannerInfo implements Parcelable {

    public static final Creator<MediaBannerInfo> CREATOR = new Creator<MediaBannerInfo>() {
        @Override
        public MediaBannerInfo createFromParcel(Parcel in) {
            return new MediaBannerInfo(in);
        }

        @Override
        public MediaBannerInfo[] newArray(int size) {
            return new MediaBannerInfo[size];
        }
    };


    /**
     * The field initializers give every instance type None and an empty BannerInfo before any
     * constructor body runs. The parcel constructor then overwrites both fields, and a null read
     * from the Parcel leaves that field null.
     */
    public MediaBannerType type = MediaBannerType.None;
    public BannerInfo info = new BannerInfo();

    public MediaBannerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (MediaBannerType) in.readValue(classLoader);
        this.info = (BannerInfo) in.readValue(classLoader);
    }

    public MediaBannerInfo() {
        this(true);
    }

    /**
     * The flag is not read, so true and false build the same object from the field initializers.
     */
    public MediaBannerInfo(boolean initialize) {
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
        MediaBannerInfo that = (MediaBannerInfo) object;
        // Enum constants are singletons, so != compares them by identity. info goes through
        // BannerInfo.equals, and two null infos count as equal.
        if (type != that.type) {
            return false;
        }
        return info != null ? info.equals(that.info) : that.info == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0. With both fields null, 7 becomes 31*7 = 217 and then 31*217 = 6727.
        int result = 7;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns fixed text that shows neither field.
        return "MediaBannerInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type and then info, the order in which the parcel constructor reads them back.
        dest.writeValue(this.type);
        dest.writeValue(this.info);
    }
}
