/*
 * The app extension model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppExtension implements Parcelable {

    public static final Creator<AppExtension> CREATOR = new Creator<AppExtension>() {
        @Override
        public AppExtension createFromParcel(Parcel in) {
            return new AppExtension(in);
        }

        @Override
        public AppExtension[] newArray(int size) {
            return new AppExtension[size];
        }
    };

    /** The app's name, its id, and whether it is still in development (shared with a prompt first). */
    public String name = "";
    public String appId = "";
    /**
     * A primitive boolean, so it defaults to false.
     */
    public boolean isInDevelopment;


    public AppExtension(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
        this.appId = (String) in.readValue(classLoader);
        // writeValue boxes the boolean into a Boolean, so the read casts back to Boolean and
        // unboxes it into the primitive field.
        this.isInDevelopment = (Boolean) in.readValue(classLoader);
    }

    public AppExtension() {
        // Delegates to the empty flag constructor, leaving empty strings and false.
        this(true);
    }

    public AppExtension(boolean initialize) {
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
        AppExtension that = (AppExtension) object;
        // The boolean is compared with == as a primitive, and the strings with the null-safe
        // Objects.equals.
        return java.util.Objects.equals(name, that.name) && java.util.Objects.equals(appId, that.appId) && isInDevelopment == that.isInDevelopment;
    }

    @Override
    public int hashCode() {
        // 31 times the seed 7 adds a fixed 217 to Objects.hash of the three fields; the offset is
        // the same for every object, so equal objects still hash alike.
        int result = 7;
        result = 31 * result + java.util.Objects.hash(name, appId, isInDevelopment);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the class name, so logs show none of the field values.
        return "AppExtension{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.appId);
        // Three tagged values in the order the Parcel constructor reads them.
        dest.writeValue(this.isInDevelopment);
    }
}
