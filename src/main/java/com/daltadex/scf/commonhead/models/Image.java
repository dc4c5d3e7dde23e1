/*
 * An image that the core hands over (e.g. an avatar or a thumbnail): its raw bytes in a direct
 * buffer, its size in pixels and its size class. The bytes go through a Parcel as a byte array.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * The Parcel layout is the byte array, then width, height, size and url, and the Parcel
 * constructor reads them back in exactly that order. Both sides must change together, or every
 * later field is read from the wrong place.
 */
public class Image implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * Holds the image bytes in a direct buffer, or null when there are none. When writing, the
     * whole capacity is copied, whatever the buffer's current position is.
     */
    public java.nio.ByteBuffer rawImageData;
    public int imgWidth;
    public int imgHeight;
    public ImageSize size;
    public String url;

    public Image(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        byte[] bytes = in.createByteArray();
        // createByteArray gives null when a null array was written. Otherwise put leaves the
        // position at the end, and rewind sets it back to 0. For 4 bytes that gives capacity 4,
        // position 0 and limit 4, so readers see every byte.
        this.rawImageData = bytes == null ? null : java.nio.ByteBuffer.allocateDirect(bytes.length).put(bytes).rewind();
        // writeValue boxed the int as an Integer, so the cast and auto-unboxing give back the same
        // number.
        this.imgWidth = (Integer) in.readValue(classLoader);
        this.imgHeight = (Integer) in.readValue(classLoader);
        this.size = (ImageSize) in.readValue(classLoader);
        this.url = (String) in.readValue(classLoader);
    }

    public Image() {
        this(true);
    }

    public Image(boolean initialize) {
        if (initialize) {
            this.rawImageData = null;
            this.imgWidth = 0;
            this.imgHeight = 0;
            // values()[0] is Small, the first constant declared in ImageSize.
            this.size = ImageSize.values()[0];
            this.url = "";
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
        Image that = (Image) object;
        // ByteBuffer.equals compares the remaining bytes from position to limit, not identity, so
        // two buffers with the same content are equal.
        return Objects.equals(this.rawImageData, that.rawImageData) &&
                Objects.equals(this.imgWidth, that.imgWidth) &&
                Objects.equals(this.imgHeight, that.imgHeight) &&
                Objects.equals(this.size, that.size) &&
                Objects.equals(this.url, that.url);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash with one argument gives 31 plus that value's hashCode, or 31 for null. For
        // a ByteBuffer this hash depends on its remaining content.
        result = 31 * result + (Objects.hash(this.rawImageData));
        result = 31 * result + (Objects.hash(this.imgWidth));
        result = 31 * result + (Objects.hash(this.imgHeight));
        result = 31 * result + (Objects.hash(this.size));
        result = 31 * result + (Objects.hash(this.url));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "Image{rawImageData=%s, imgWidth=%s, imgHeight=%s, size=%s, url=%s}",
                LogHelper.debugStringValue("rawImageData", this.rawImageData),
                LogHelper.debugStringValue("imgWidth", this.imgWidth),
                LogHelper.debugStringValue("imgHeight", this.imgHeight),
                LogHelper.debugStringValue("size", this.size),
                LogHelper.debugStringValue("url", this.url)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte[] bytes = null;
        if (this.rawImageData != null) {
            bytes = new byte[this.rawImageData.capacity()];
            // duplicate shares the bytes but has its own position. Rewinding and reading it leaves
            // this object's buffer position unchanged.
            this.rawImageData.duplicate().rewind().get(bytes);
        }
        // A null array is written as a length marker that createByteArray turns back into null.
        dest.writeByteArray(bytes);
        dest.writeValue(this.imgWidth);
        dest.writeValue(this.imgHeight);
        dest.writeValue(this.size);
        dest.writeValue(this.url);
    }
}
