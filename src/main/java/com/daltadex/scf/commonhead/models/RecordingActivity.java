/*
 * The recording activity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Holds one recording activity entry: a RecordingActivityType, a display title and an enabled
 * flag, copied to and from an Android Parcel in a fixed order. writeToParcel writes type, title
 * and isEnabled with writeValue. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so any added field must sit at the same position in both. The no-argument
 * constructor fills defaults (Share, an empty title, enabled), while passing false leaves type and
 * title null and isEnabled false. Equality and hashing cover all three fields.
 */
public class RecordingActivity implements Parcelable {

    public static final Creator<RecordingActivity> CREATOR = new Creator<RecordingActivity>() {
        @Override
        public RecordingActivity createFromParcel(Parcel in) {
            return new RecordingActivity(in);
        }

        @Override
        public RecordingActivity[] newArray(int size) {
            return new RecordingActivity[size];
        }
    };


    public RecordingActivityType type;
    public String title;
    public boolean isEnabled;

    /**
     * Each readValue call must match the writeValue call at the same position in writeToParcel;
     * the Boolean cast is then unboxed into the primitive field.
     */
    public RecordingActivity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (RecordingActivityType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
    }

    public RecordingActivity() {
        this(true);
    }

    public RecordingActivity(boolean initialize) {
        if (initialize) {
            this.type = RecordingActivityType.Share;
            this.title = "";
            this.isEnabled = true;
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
        RecordingActivity that = (RecordingActivity) object;
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.isEnabled, that.isEnabled);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.isEnabled));
        return result;
    }

    @Override
    public String toString() {
        return "RecordingActivity{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.title);
        dest.writeValue(this.isEnabled);
    }
}
