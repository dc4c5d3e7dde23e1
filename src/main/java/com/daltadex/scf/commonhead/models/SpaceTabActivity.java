/*
 * A tab of a space or a meeting's recap: its kind and label, and for an embedded app its id, title
 * and icon.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class SpaceTabActivity implements Parcelable {

    public static final Creator<SpaceTabActivity> CREATOR = new Creator<SpaceTabActivity>() {
        @Override
        public SpaceTabActivity createFromParcel(Parcel in) {
            return new SpaceTabActivity(in);
        }

        @Override
        public SpaceTabActivity[] newArray(int size) {
            return new SpaceTabActivity[size];
        }
    };

    /**
     * Every field starts as an empty string, and type starts as Message. Neither non-Parcel
     * constructor sets anything itself, so an instance made by them has no nulls.
     */
    public String appId = "";
    public String title = "";
    public String favicon = "";
    public SpaceTabActivityType type = SpaceTabActivityType.Message;
    public String text = "";
    public String url = "";

    /**
     * Reads the six fields in the order writeToParcel writes them. Changing one order without the
     * other moves each later value onto the wrong field, where its cast can throw
     * ClassCastException.
     */
    public SpaceTabActivity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.appId = (String) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.favicon = (String) in.readValue(classLoader);
        // writeValue stores an enum as a Serializable, which Java serialises by constant name, so
        // readValue returns the matching constant and the cast restores its type.
        this.type = (SpaceTabActivityType) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.url = (String) in.readValue(classLoader);
    }

    public SpaceTabActivity() {
        this(true);
    }

    public SpaceTabActivity(boolean initialize) {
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
        SpaceTabActivity that = (SpaceTabActivity) object;
        // Each field is compared null-aware, and hashCode combines the same six fields through
        // Objects.hash, so equal tabs always hash alike.
        return Objects.equals(this.appId, that.appId)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.favicon, that.favicon)
                && Objects.equals(this.type, that.type)
                && Objects.equals(this.text, that.text)
                && Objects.equals(this.url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, title, favicon, type, text, url);
    }

    @Override
    public String toString() {
        return "SpaceTabActivity{" + "appId=" + appId + ", " + "title=" + title + ", " + "favicon=" + favicon + ", " + "type=" + type + ", " + "text=" + text + ", " + "url=" + url + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so a null field reads back as null rather than
        // as an empty string.
        dest.writeValue(this.appId);
        dest.writeValue(this.title);
        dest.writeValue(this.favicon);
        dest.writeValue(this.type);
        dest.writeValue(this.text);
        dest.writeValue(this.url);
    }
}
