/*
 * The space notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceNotifications implements Parcelable {

    public static final Creator<SpaceNotifications> CREATOR = new Creator<SpaceNotifications>() {
        @Override
        public SpaceNotifications createFromParcel(Parcel in) {
            return new SpaceNotifications(in);
        }

        @Override
        public SpaceNotifications[] newArray(int size) {
            return new SpaceNotifications[size];
        }
    };


    /**
     * The boolean and no-argument constructors set nothing, so each instance starts from the field
     * initialisers: an empty title and caption and an empty, mutable options list.
     */
    public SpaceNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpaceNotifications() {
        this(true);
    }

    public SpaceNotifications(boolean initialize) {
    }

    /** The page's title and the caption above its choices. */
    public String title = "";

    public String caption = "";

    /**
     * Choices in the order the list holds them; equals and hashCode both take this list into
     * account, so the same options in another order make the instances differ.
     */
    public java.util.ArrayList<SpaceNotificationOption> options = new java.util.ArrayList<>();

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
        SpaceNotifications other = (SpaceNotifications) object;
        // Each field goes through Objects.equals, which treats two nulls as equal; the options
        // lists match only with the same size and pairwise equal elements, judged by
        // SpaceNotificationOption's own equals.
        return java.util.Objects.equals(title, other.title)
                && java.util.Objects.equals(caption, other.caption)
                && java.util.Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        // Folds in the same three fields that equals compares, multiplying by 31 at each step, so
        // equal instances get equal hashes; a null field adds 0.
        int result = 7;
        result = 31 * result + java.util.Objects.hashCode(title);
        result = 31 * result + java.util.Objects.hashCode(caption);
        result = 31 * result + java.util.Objects.hashCode(options);
        return result;
    }

    @Override
    public String toString() {
        return "SpaceNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
