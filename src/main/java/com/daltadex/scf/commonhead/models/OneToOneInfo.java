/*
 * The one to one info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class OneToOneInfo implements Parcelable {

    public static final Creator<OneToOneInfo> CREATOR = new Creator<OneToOneInfo>() {
        @Override
        public OneToOneInfo createFromParcel(Parcel in) {
            return new OneToOneInfo(in);
        }

        @Override
        public OneToOneInfo[] newArray(int size) {
            return new OneToOneInfo[size];
        }
    };

    public String otherFullName;

    /**
     * Reads the one value writeToParcel writes; otherFullName is null if null was written.
     */
    public OneToOneInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.otherFullName = (String) in.readValue(classLoader);
    }

    public OneToOneInfo() {
        this(true);
    }

    /**
     * true sets an empty name; false leaves otherFullName null, since unlike the other models this
     * field has no initializer.
     */
    public OneToOneInfo(boolean initialize) {
        if (initialize) {
            this.otherFullName = "";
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
        OneToOneInfo that = (OneToOneInfo) object;
        return Objects.equals(this.otherFullName, that.otherFullName);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash gives 31 for both null and "" (whose hash is 0), so either yields 31*7+31 =
        // 248 even though the two are not equal.
        result = 31 * result + (Objects.hash(this.otherFullName));
        return result;
    }

    @Override
    public String toString() {
        // The name goes through LogHelper.debugStringValue under the key otherFullName; what that
        // returns is decided there.
        return String.format(
                "OneToOneInfo{otherFullName=%s}",
                LogHelper.debugStringValue("otherFullName", this.otherFullName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.otherFullName);
    }
}
