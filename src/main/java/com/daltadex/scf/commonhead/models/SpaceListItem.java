/*
 * A space of the user's space list, as the core lists it: its conversation, its title, whether it
 * has messages the user has not read, and the section it is in (groupId and groupTitle, null for a
 * space in no section).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Five fields flattened by writeToParcel and read back in the same order. Unlike the others,
 * isUnread travels as a single byte instead of through writeValue.
 */
public class SpaceListItem implements Parcelable {

    public static final Creator<SpaceListItem> CREATOR = new Creator<SpaceListItem>() {
        @Override
        public SpaceListItem createFromParcel(Parcel in) {
            return new SpaceListItem(in);
        }

        @Override
        public SpaceListItem[] newArray(int size) {
            return new SpaceListItem[size];
        }
    };

    public UUID conversationId;
    public String title;
    public boolean isUnread;
    public UUID groupId;
    public String groupTitle;

    public SpaceListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.conversationId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        // Any non-zero byte reads as true, though writeToParcel writes only 1 or 0.
        this.isUnread = in.readByte() != 0;
        this.groupId = (UUID) in.readValue(classLoader);
        this.groupTitle = (String) in.readValue(classLoader);
    }

    /**
     * Sets the conversation and title only. groupId and groupTitle stay null and isUnread stays
     * false.
     */
    public SpaceListItem() {
        this.conversationId = ModelConstants.EMPTY_UUID;
        this.title = "";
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
        SpaceListItem that = (SpaceListItem) object;
        // isUnread is compared with == as a primitive. The other four fields go through
        // Objects.equals, so a null group matches only another null group.
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.title, that.title) &&
                this.isUnread == that.isUnread &&
                Objects.equals(this.groupId, that.groupId) &&
                Objects.equals(this.groupTitle, that.groupTitle);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, boxing isUnread, so equal items hash
        // alike.
        return Objects.hash(conversationId, title, isUnread, groupId, groupTitle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The isUnread byte sits third, between title and groupId, and the constructor reads it
        // with readByte at that same spot. Moving it on one side only would shift every later
        // value.
        dest.writeValue(this.conversationId);
        dest.writeValue(this.title);
        dest.writeByte((byte) (this.isUnread ? 1 : 0));
        dest.writeValue(this.groupId);
        dest.writeValue(this.groupTitle);
    }
}
