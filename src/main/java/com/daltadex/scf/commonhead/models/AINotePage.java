/*
 * The ainote page model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AINotePage implements Parcelable {

    public static final Creator<AINotePage> CREATOR = new Creator<AINotePage>() {
        @Override
        public AINotePage createFromParcel(Parcel in) {
            return new AINotePage(in);
        }

        @Override
        public AINotePage[] newArray(int size) {
            return new AINotePage[size];
        }
    };

    /**
     * Has no default, so type stays null after the no-arg constructor, while title starts as the
     * empty string.
     */
    public AINotePageType type;
    public String title = "";

    /**
     * Reads with this class's loader in the order writeToParcel writes: type, then title. If
     * either order changes, the values land in the wrong fields and the casts throw
     * ClassCastException.
     */
    public AINotePage(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (AINotePageType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
    }

    public AINotePage() {
        this(true);
    }

    public AINotePage(boolean initialize) {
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
        AINotePage that = (AINotePage) object;
        return java.util.Objects.equals(this.type, that.type) && java.util.Objects.equals(this.title, that.title);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pages always give the same
        // hash.
        return java.util.Objects.hash(this.type, this.title);
    }

    @Override
    public String toString() {
        return "AINotePage{type=" + this.type + ", title=" + this.title + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type first and title second. writeValue tags each value with its kind, so
        // readValue in the Parcel constructor can restore it, nulls included.
        dest.writeValue(this.type);
        dest.writeValue(this.title);
    }
}
