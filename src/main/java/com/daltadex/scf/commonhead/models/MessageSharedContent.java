/*
 * One piece of content a message shares, as the core reports it: a file (a photo, a video or any
 * other file), a GIF from the GIF service, or the preview of a link in the text. A file or GIF
 * names its file, its place among the message's contents, its size in pixels (-1 when unknown) and
 * its thumbnail; a link names its address and the site's title, name and description. Moved
 * through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageSharedContent implements Parcelable {

    public static final Creator<MessageSharedContent> CREATOR = new Creator<MessageSharedContent>() {
        @Override
        public MessageSharedContent createFromParcel(Parcel in) {
            return new MessageSharedContent(in);
        }

        @Override
        public MessageSharedContent[] newArray(int size) {
            return new MessageSharedContent[size];
        }
    };

    public MessageSharedContentType sharedContentType = MessageSharedContentType.File;
    public SharedFileInfo sharedFileInfo = new SharedFileInfo();
    public int width = -1;
    public int height = -1;
    public MessagesListThumbnail thumbnail = new MessagesListThumbnail();
    public String url = "";
    public String siteTitle = "";
    public String siteName = "";
    public String siteDescription = "";

    public MessageSharedContent() {
    }

    public MessageSharedContent(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.sharedContentType = (MessageSharedContentType) in.readValue(classLoader);
        this.sharedFileInfo.fileName = (String) in.readValue(classLoader);
        this.sharedFileInfo.contentIndex = (Integer) in.readValue(classLoader);
        this.sharedFileInfo.isECMFile = (Boolean) in.readValue(classLoader);
        this.sharedFileInfo.ecmInfo.ecmLabel = (String) in.readValue(classLoader);
        this.width = (Integer) in.readValue(classLoader);
        this.height = (Integer) in.readValue(classLoader);
        this.thumbnail = (MessagesListThumbnail) in.readValue(classLoader);
        this.url = (String) in.readValue(classLoader);
        this.siteTitle = (String) in.readValue(classLoader);
        this.siteName = (String) in.readValue(classLoader);
        this.siteDescription = (String) in.readValue(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sharedContentType);
        dest.writeValue(this.sharedFileInfo.fileName);
        dest.writeValue(this.sharedFileInfo.contentIndex);
        dest.writeValue(this.sharedFileInfo.isECMFile);
        dest.writeValue(this.sharedFileInfo.ecmInfo.ecmLabel);
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeValue(this.thumbnail);
        dest.writeValue(this.url);
        dest.writeValue(this.siteTitle);
        dest.writeValue(this.siteName);
        dest.writeValue(this.siteDescription);
    }
}
