/*
 * The video render info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Tells whether a render target has video and which render id it uses. Both fields travel through
 * the parcel as boxed values, hasVideo first and renderId second.
 */
public class VideoRenderInfo implements Parcelable {

    public static final Creator<VideoRenderInfo> CREATOR = new Creator<VideoRenderInfo>() {
        @Override
        public VideoRenderInfo createFromParcel(Parcel in) {
            return new VideoRenderInfo(in);
        }

        @Override
        public VideoRenderInfo[] newArray(int size) {
            return new VideoRenderInfo[size];
        }
    };

    public boolean hasVideo;
    public int renderId;

    public VideoRenderInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue gives back a Boolean and then an Integer, in write order. Unboxing a null or a
        // value of another type here would throw.
        this.hasVideo = (Boolean) in.readValue(classLoader);
        this.renderId = (Integer) in.readValue(classLoader);
    }

    public VideoRenderInfo() {
        this(true);
    }

    /**
     * With initialize false, the fields keep the Java defaults false and 0, which are the same
     * values the true branch sets.
     */
    public VideoRenderInfo(boolean initialize) {
        if (initialize) {
            this.hasVideo = false;
            this.renderId = 0;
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
        VideoRenderInfo that = (VideoRenderInfo) object;
        return Objects.equals(this.hasVideo, that.hasVideo) &&
                Objects.equals(this.renderId, that.renderId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Example for the defaults: Objects.hash(false) is 31+1237=1268, so the result is
        // 7*31+1268=1485. Objects.hash(0) is 31, so the final value is 1485*31+31=46066.
        result = 31 * result + (Objects.hash(this.hasVideo));
        result = 31 * result + (Objects.hash(this.renderId));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "VideoRenderInfo{hasVideo=%s, renderId=%s}",
                LogHelper.debugStringValue("hasVideo", this.hasVideo),
                LogHelper.debugStringValue("renderId", this.renderId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hasVideo);
        dest.writeValue(this.renderId);
    }
}
