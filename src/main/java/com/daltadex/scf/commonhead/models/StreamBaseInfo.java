/*
 * The stream base info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StreamBaseInfo implements Parcelable {

    public static final Creator<StreamBaseInfo> CREATOR = new Creator<StreamBaseInfo>() {
        @Override
        public StreamBaseInfo createFromParcel(Parcel in) {
            return new StreamBaseInfo(in);
        }

        @Override
        public StreamBaseInfo[] newArray(int size) {
            return new StreamBaseInfo[size];
        }
    };

    public boolean hasVideo;
    public boolean isSelfVideo;
    public int width;
    public int height;
    /**
     * Regions held as LayoutRect values. The list is null only after the boolean constructor with
     * initialize false, or when the Parcel held a null list.
     */
    public List<LayoutRect> rois;

    /**
     * Reads in writeToParcel's order. The two flags and the two sizes come back boxed and are
     * unboxed here, and readArrayList builds a new list using this class's loader.
     */
    public StreamBaseInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.hasVideo = (Boolean) in.readValue(classLoader);
        this.isSelfVideo = (Boolean) in.readValue(classLoader);
        this.width = (Integer) in.readValue(classLoader);
        this.height = (Integer) in.readValue(classLoader);
        // The list is unchecked: its elements are whatever writeList stored, so LayoutRect has to
        // be a type that Parcel can write and read back.
        this.rois = in.readArrayList(classLoader);
    }

    public StreamBaseInfo() {
        this(true);
    }

    /**
     * With initialize false, every field keeps its Java default: false, 0 and a null rois.
     */
    public StreamBaseInfo(boolean initialize) {
        if (initialize) {
            this.hasVideo = false;
            this.isSelfVideo = false;
            this.width = 0;
            this.height = 0;
            this.rois = new ArrayList<>();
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
        StreamBaseInfo that = (StreamBaseInfo) object;
        return Objects.equals(this.hasVideo, that.hasVideo) &&
                Objects.equals(this.isSelfVideo, that.isSelfVideo) &&
                Objects.equals(this.width, that.width) &&
                Objects.equals(this.height, that.height) &&
                Objects.equals(this.rois, that.rois);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step adds Objects.hash of one field, which is 31 plus that field's hash. For
        // hasVideo false, Boolean's hash 1237 gives 1268, so the running value after this line is
        // 31 * 7 + 1268 = 1485.
        result = 31 * result + (Objects.hash(this.hasVideo));
        result = 31 * result + (Objects.hash(this.isSelfVideo));
        result = 31 * result + (Objects.hash(this.width));
        result = 31 * result + (Objects.hash(this.height));
        result = 31 * result + (Objects.hash(this.rois));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "StreamBaseInfo{hasVideo=%s, isSelfVideo=%s, width=%s, height=%s, rois=%s}",
                LogHelper.debugStringValue("hasVideo", this.hasVideo),
                LogHelper.debugStringValue("isSelfVideo", this.isSelfVideo),
                LogHelper.debugStringValue("width", this.width),
                LogHelper.debugStringValue("height", this.height),
                LogHelper.debugStringValue("rois", this.rois)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hasVideo);
        dest.writeValue(this.isSelfVideo);
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        // writeList writes the size and then each element, or -1 for a null list, which
        // readArrayList turns back into null.
        dest.writeList(this.rois);
    }
}
