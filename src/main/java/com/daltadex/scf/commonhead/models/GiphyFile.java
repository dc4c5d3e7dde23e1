/*
 * The giphy file model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an animated-image entry's id, display name, URLs, width, height, sizes and category. It
 * crosses a Parcel through typed reads and writes in a fixed ten-field order. Equality and hashing
 * rest on the id, URL and category only.
 */
public class GiphyFile implements Parcelable {

    public static final Creator<GiphyFile> CREATOR = new Creator<GiphyFile>() {
        @Override
        public GiphyFile createFromParcel(Parcel in) {
            return new GiphyFile(in);
        }

        @Override
        public GiphyFile[] newArray(int size) {
            return new GiphyFile[size];
        }
    };


    public String giphyId = "";
    public String displayName = "";
    public String url = "";
    public int width;
    public int height;
    public long size;
    public String stillUrl = "";
    public String previewUrl = "";
    public long previewSize;
    public String categoryString = "";

    /**
     * Reads in exactly the order writeToParcel used. Typed reads carry no tags, so a swapped pair
     * of calls would misread the stream quietly instead of failing a cast.
     */
    public GiphyFile(Parcel in) {
        giphyId = in.readString();
        displayName = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        stillUrl = in.readString();
        previewUrl = in.readString();
        previewSize = in.readLong();
        categoryString = in.readString();
    }

    public GiphyFile() {
        this(true);
    }

    /**
     * Leaves every field at its initializer: the strings are "" and the numbers are 0.
     */
    public GiphyFile(boolean initialize) {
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
        GiphyFile other = (GiphyFile) object;
        // The display name, dimensions, sizes and preview fields play no part here, so two entries
        // with the same id, URL and category are equal.
        return giphyId.equals(other.giphyId) && url.equals(other.url) && categoryString.equals(other.categoryString);
    }

    @Override
    public int hashCode() {
        // Example with the id, URL and category each "a" (hash 97): 217+97 = 314, then 314*31+97 =
        // 9831, then 9831*31+97 = 304858.
        int result = 7;
        result = 31 * result + giphyId.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + categoryString.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the id, display name and category.
        return "GiphyFile{giphyId=" + giphyId + ", displayName=" + displayName + ", categoryString=" + categoryString + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giphyId);
        dest.writeString(displayName);
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(stillUrl);
        dest.writeString(previewUrl);
        dest.writeLong(previewSize);
        dest.writeString(categoryString);
    }
}
