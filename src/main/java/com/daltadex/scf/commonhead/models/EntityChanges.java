/*
 * The entries of the assistant panel that the core added, updated and removed (by id) at once.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Objects;

/**
 * Groups one batch of panel changes: full models for added and updated entries, and only the ids
 * of removed ones.
 */
public class EntityChanges implements Parcelable {

    public static final Creator<EntityChanges> CREATOR = new Creator<EntityChanges>() {
        @Override
        public EntityChanges createFromParcel(Parcel in) {
            return new EntityChanges(in);
        }

        @Override
        public EntityChanges[] newArray(int size) {
            return new EntityChanges[size];
        }
    };

    public List<EntityModel> added = new ArrayList<>();
    public List<EntityModel> updated = new ArrayList<>();
    public List<UUID> removed = new ArrayList<>();

    /**
     * Reads the three lists in the order writeToParcel writes them. readArrayList builds a new
     * ArrayList from whatever element types the sender wrote, so nothing here checks that added
     * holds EntityModel or that removed holds UUID.
     */
    public EntityChanges(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.added = in.readArrayList(classLoader);
        this.updated = in.readArrayList(classLoader);
        this.removed = in.readArrayList(classLoader);
    }

    public EntityChanges() {
        this(true);
    }

    /**
     * The flag is ignored: the three lists start out empty from their initializers.
     */
    public EntityChanges(boolean initialize) {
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
        EntityChanges that = (EntityChanges) object;
        // List equality goes element by element in order, so the same changes listed in another
        // order are not equal.
        return Objects.equals(this.added, that.added)
                && Objects.equals(this.updated, that.updated)
                && Objects.equals(this.removed, that.removed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(added, updated, removed);
    }

    @Override
    public String toString() {
        return "EntityChanges{" + "added=" + added + ", " + "updated=" + updated + ", " + "removed=" + removed + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element through writeValue, and the constructor
        // mirrors this list by list with readArrayList.
        dest.writeList(this.added);
        dest.writeList(this.updated);
        dest.writeList(this.removed);
    }
}
