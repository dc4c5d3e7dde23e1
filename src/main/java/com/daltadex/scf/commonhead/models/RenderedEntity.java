/*
 * The rendered entity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Pairs an entity's UUID with a RenderedEntityType and copies both to and from a Parcel.
 * writeToParcel writes id and then type with writeValue, and the Parcel constructor used by
 * CREATOR reads them back in that order. The default constructor uses ModelConstants.EMPTY_UUID
 * and the first declared type, Conversation; passing false leaves both fields null.
 */
public class RenderedEntity implements Parcelable {

    public static final Creator<RenderedEntity> CREATOR = new Creator<RenderedEntity>() {
        @Override
        public RenderedEntity createFromParcel(Parcel in) {
            return new RenderedEntity(in);
        }

        @Override
        public RenderedEntity[] newArray(int size) {
            return new RenderedEntity[size];
        }
    };

    public UUID id;
    public RenderedEntityType type;

    public RenderedEntity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The casts hold only while this order matches writeToParcel; reading type first would hit
        // the UUID and throw a ClassCastException.
        this.id = (UUID) in.readValue(classLoader);
        this.type = (RenderedEntityType) in.readValue(classLoader);
    }

    public RenderedEntity() {
        this(true);
    }

    public RenderedEntity(boolean initialize) {
        if (initialize) {
            this.id = ModelConstants.EMPTY_UUID;
            this.type = RenderedEntityType.values()[0];
        }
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
        RenderedEntity that = (RenderedEntity) object;
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        // Combines both fields so that objects equal under equals get the same value; with both
        // fields null it gives 31*(31*7+31)+31 = 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.id));
        result = 31 * result + (Objects.hash(this.type));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "RenderedEntity{id=%s, type=%s}",
                LogHelper.debugStringValue("id", this.id),
                LogHelper.debugStringValue("type", this.type)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.type);
    }
}
