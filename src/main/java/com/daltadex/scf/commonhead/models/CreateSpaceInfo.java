/*
 * What the core offers for a new space of a kind (a team space, with the team given): whether the\n * user picks a classification for it, which then takes the full create-space screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds one flag, showClassifications, which it parcels as a plain int instead of a tagged value.
 */
public class CreateSpaceInfo implements Parcelable {

    public static final Creator<CreateSpaceInfo> CREATOR = new Creator<CreateSpaceInfo>() {
        @Override
        public CreateSpaceInfo createFromParcel(Parcel in) {
            return new CreateSpaceInfo(in);
        }

        @Override
        public CreateSpaceInfo[] newArray(int size) {
            return new CreateSpaceInfo[size];
        }
    };

    public boolean showClassifications;

    public CreateSpaceInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Any nonzero int reads as true. writeToParcel only ever writes 1 or 0, so true becomes 1
        // and reads back as true.
        this.showClassifications = in.readInt() != 0;
    }

    public CreateSpaceInfo() {
        this(true);
    }

    /**
     * With false, the flag keeps Java's default, which is also false.
     */
    public CreateSpaceInfo(boolean initialize) {
        if (initialize) {
            this.showClassifications = false;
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
        CreateSpaceInfo that = (CreateSpaceInfo) object;
        // Objects.equals boxes both booleans and compares them by value.
        return Objects.equals(this.showClassifications, that.showClassifications);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(showClassifications) is 31 plus Boolean's hash, so false gives 217 + 1268 =
        // 1485 and true gives 217 + 1262 = 1479.
        result = 31 * result + (Objects.hash(this.showClassifications));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CreateSpaceInfo{showClassifications=%s}",
                LogHelper.debugStringValue("showClassifications", this.showClassifications)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one int is written with no type tag, so the reader must use readInt, as the
        // Parcel constructor does, not readValue.
        dest.writeInt(this.showClassifications ? 1 : 0);
    }
}
