/*
 * The create space group info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A single long limit, maxCharCount, parcelled as one boxed Long.
 */
public class CreateSpaceGroupInfo implements Parcelable {

    public static final Creator<CreateSpaceGroupInfo> CREATOR = new Creator<CreateSpaceGroupInfo>() {
        @Override
        public CreateSpaceGroupInfo createFromParcel(Parcel in) {
            return new CreateSpaceGroupInfo(in);
        }

        @Override
        public CreateSpaceGroupInfo[] newArray(int size) {
            return new CreateSpaceGroupInfo[size];
        }
    };

    public long maxCharCount;

    public CreateSpaceGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The cast and unboxing need a non-null Long. writeToParcel boxes the primitive, so its
        // parcels always hold one.
        this.maxCharCount = (Long) in.readValue(classLoader);
    }

    public CreateSpaceGroupInfo() {
        this(true);
    }

    /**
     * With true, maxCharCount is set to 0 explicitly; with false, it keeps Java's default, which
     * is also 0.
     */
    public CreateSpaceGroupInfo(boolean initialize) {
        if (initialize) {
            this.maxCharCount = 0;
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
        CreateSpaceGroupInfo that = (CreateSpaceGroupInfo) object;
        // Objects.equals boxes both longs and compares them with Long.equals, which matches by
        // value.
        return Objects.equals(this.maxCharCount, that.maxCharCount);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(maxCharCount) is 31 plus Long's hash, which folds the high and low halves.
        // For 0 that gives 31, so the result is 217 + 31 = 248.
        result = 31 * result + (Objects.hash(this.maxCharCount));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CreateSpaceGroupInfo{maxCharCount=%s}",
                LogHelper.debugStringValue("maxCharCount", this.maxCharCount)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a tagged Long so that readValue in the Parcel constructor can rebuild it.
        dest.writeValue(this.maxCharCount);
    }
}
