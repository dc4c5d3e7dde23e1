/*
 * The app extension instance model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppExtensionInstance implements Parcelable {

    public static final Creator<AppExtensionInstance> CREATOR = new Creator<AppExtensionInstance>() {
        @Override
        public AppExtensionInstance createFromParcel(Parcel in) {
            return new AppExtensionInstance(in);
        }

        @Override
        public AppExtensionInstance[] newArray(int size) {
            return new AppExtensionInstance[size];
        }
    };

    /** The instance's id, the app it is of, and the address of its page. */
    public java.util.UUID appExtensionInstanceId;
    /**
     * appExtensionInstanceId has no initializer, so it is null in a new instance, while the two
     * strings start empty.
     */
    public String appId = "";
    public String internalUrl = "";


    public AppExtensionInstance(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The UUID goes through Parcel's serialization path, and the cast expects a UUID or null.
        this.appExtensionInstanceId = (java.util.UUID) in.readValue(classLoader);
        this.appId = (String) in.readValue(classLoader);
        this.internalUrl = (String) in.readValue(classLoader);
    }

    public AppExtensionInstance() {
        // Delegates to the empty flag constructor, leaving a null id.
        this(true);
    }

    public AppExtensionInstance(boolean initialize) {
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
        AppExtensionInstance that = (AppExtensionInstance) object;
        // Equal only when the id, the app id and the internal URL all match, each compared
        // null-safely.
        return java.util.Objects.equals(appExtensionInstanceId, that.appExtensionInstanceId) && java.util.Objects.equals(appId, that.appId)
                && java.util.Objects.equals(internalUrl, that.internalUrl);
    }

    @Override
    public int hashCode() {
        // Like AppExtension, this adds 217, from 31 times the seed 7, to Objects.hash of the three
        // fields.
        int result = 7;
        result = 31 * result + java.util.Objects.hash(appExtensionInstanceId, appId, internalUrl);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name and no field values.
        return "AppExtensionInstance{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay id, app id, URL, as the constructor reads them.
        dest.writeValue(this.appExtensionInstanceId);
        dest.writeValue(this.appId);
        dest.writeValue(this.internalUrl);
    }
}
