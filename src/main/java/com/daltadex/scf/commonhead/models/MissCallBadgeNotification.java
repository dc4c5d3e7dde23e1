/*
 * The miss call badge notification model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Four string fields describing one missed call for the badge. Equality, the hash, toString and
 * the parcel layout each walk them in the same order: name, sessionId, direction, disposition.
 */
public class MissCallBadgeNotification implements Parcelable {

    public static final Creator<MissCallBadgeNotification> CREATOR = new Creator<MissCallBadgeNotification>() {
        @Override
        public MissCallBadgeNotification createFromParcel(Parcel in) {
            return new MissCallBadgeNotification(in);
        }

        @Override
        public MissCallBadgeNotification[] newArray(int size) {
            return new MissCallBadgeNotification[size];
        }
    };

    public String name = "";
    public String sessionId = "";
    public String direction = "";
    public String disposition = "";

    /**
     * Each readValue must line up with the matching writeValue in writeToParcel. A string written
     * as null comes back as null, not as the empty default.
     */
    public MissCallBadgeNotification(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
        this.sessionId = (String) in.readValue(classLoader);
        this.direction = (String) in.readValue(classLoader);
        this.disposition = (String) in.readValue(classLoader);
    }

    public MissCallBadgeNotification() {
        this(true);
    }

    /**
     * The initialisers already set every field to "", so true and false end up with the same
     * values here.
     */
    public MissCallBadgeNotification(boolean initialize) {
        if (initialize) {
            this.name = "";
            this.sessionId = "";
            this.direction = "";
            this.disposition = "";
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
        MissCallBadgeNotification that = (MissCallBadgeNotification) object;
        return Objects.equals(this.name, that.name) &&
                Objects.equals(this.sessionId, that.sessionId) &&
                Objects.equals(this.direction, that.direction) &&
                Objects.equals(this.disposition, that.disposition);
    }

    @Override
    public int hashCode() {
        // Each step folds Objects.hash of one field, which is 31 plus that field's hash. With all
        // four fields "": 7 becomes 248, then 7719, then 239320, then 7418951.
        int result = 7;
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.sessionId));
        result = 31 * result + (Objects.hash(this.direction));
        result = 31 * result + (Objects.hash(this.disposition));
        return result;
    }

    @Override
    public String toString() {
        // Each value is passed with its field name through LogHelper.debugStringValue rather than
        // formatted into the text directly.
        return String.format(
                "MissCallBadgeNotification{name=%s, sessionId=%s, direction=%s, disposition=%s}",
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("sessionId", this.sessionId),
                LogHelper.debugStringValue("direction", this.direction),
                LogHelper.debugStringValue("disposition", this.disposition)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor.
        dest.writeValue(this.name);
        dest.writeValue(this.sessionId);
        dest.writeValue(this.direction);
        dest.writeValue(this.disposition);
    }
}
