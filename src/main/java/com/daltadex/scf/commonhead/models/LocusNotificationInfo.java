/*
 * The locus notification info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class LocusNotificationInfo implements Parcelable {

    public static final Creator<LocusNotificationInfo> CREATOR = new Creator<LocusNotificationInfo>() {
        @Override
        public LocusNotificationInfo createFromParcel(Parcel in) {
            return new LocusNotificationInfo(in);
        }

        @Override
        public LocusNotificationInfo[] newArray(int size) {
            return new LocusNotificationInfo[size];
        }
    };

    /**
     * Empty after the no-arg or boolean constructor; the Parcel constructor may set it to null.
     */
    public String locusUrl = "";

    public LocusNotificationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The cast lets a null through, so readers must not assume a non-null URL after
        // unparceling.
        this.locusUrl = (String) in.readValue(classLoader);
    }

    public LocusNotificationInfo() {
        this(true);
    }

    public LocusNotificationInfo(boolean initialize) {
        // The field initializer already holds the same value, so false and true produce equal
        // objects.
        if (initialize) {
            this.locusUrl = "";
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
        LocusNotificationInfo that = (LocusNotificationInfo) object;
        // Compared with Objects.equals, so two null URLs are equal and a null never throws here.
        return Objects.equals(this.locusUrl, that.locusUrl);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Result is 248 plus the URL's hash, as Objects.hash of one value is 31 plus that hash;
        // null yields 248.
        result = 31 * result + (Objects.hash(this.locusUrl));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LocusNotificationInfo{locusUrl=%s}",
                LogHelper.debugStringValue("locusUrl", this.locusUrl)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Single value in the Parcel; the constructor's single readValue must stay in step with
        // it.
        dest.writeValue(this.locusUrl);
    }
}
