/*
 * The caption item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One caption line: the display name, the text and a timestamp. Unlike most models here, its
 * toString prints every field value.
 */
public class CaptionItem implements Parcelable {

    public static final Creator<CaptionItem> CREATOR = new Creator<CaptionItem>() {
        @Override
        public CaptionItem createFromParcel(Parcel in) {
            return new CaptionItem(in);
        }

        @Override
        public CaptionItem[] newArray(int size) {
            return new CaptionItem[size];
        }
    };

    public String displayName = "";
    public String content = "";
    public long timeStamp;

    /**
     * The strings come through readValue and the long through readLong, in the order writeToParcel
     * uses. Because the two read styles are mixed, reordering any line here corrupts every value
     * read after it.
     */
    public CaptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayName = (String) in.readValue(classLoader);
        this.content = (String) in.readValue(classLoader);
        this.timeStamp = in.readLong();
    }

    public CaptionItem() {
        this(true);
    }

    public CaptionItem(boolean initialize) {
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
        CaptionItem that = (CaptionItem) object;
        // The long is boxed for Objects.equals, which compares it by value.
        return java.util.Objects.equals(this.displayName, that.displayName) && java.util.Objects.equals(this.content, that.content) && java.util.Objects.equals(this.timeStamp, that.timeStamp);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes timeStamp too, so equal timestamps hash alike.
        return java.util.Objects.hash(this.displayName, this.content, this.timeStamp);
    }

    @Override
    public String toString() {
        // Prints the raw values, so the caption text appears in full wherever this string is
        // logged.
        return "CaptionItem{displayName=" + this.displayName + ", content=" + this.content + ", timeStamp=" + this.timeStamp + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayName);
        dest.writeValue(this.content);
        dest.writeLong(this.timeStamp);
    }
}
