/*
 * The banner icon model of the core, moved through a Parcel field by field: its style.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class BannerIcon implements Parcelable {

    public static final Creator<BannerIcon> CREATOR = new Creator<BannerIcon>() {
        @Override
        public BannerIcon createFromParcel(Parcel in) {
            return new BannerIcon(in);
        }

        @Override
        public BannerIcon[] newArray(int size) {
            return new BannerIcon[size];
        }
    };

    /**
     * No initializer: the value is null until a constructor assigns it, and it stays null when the
     * boolean constructor is called with false.
     */
    public BannerIconStyle style;

    /**
     * The class loader lets readValue resolve the BannerIconStyle class when it reads the value
     * back.
     */
    public BannerIcon(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.style = (BannerIconStyle) in.readValue(classLoader);
    }

    public BannerIcon() {
        this(true);
    }

    public BannerIcon(boolean initialize) {
        if (initialize) {
            // A default icon takes the WebcastEnded style.
            this.style = BannerIconStyle.WebcastEnded;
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
        // Null, or an object of another class such as a subclass, is never equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BannerIcon that = (BannerIcon) object;
        return Objects.equals(this.style, that.style);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Starting from 7, the result is 31 * 7 + Objects.hash(style) = 217 + (31 + the style's
        // hash); an enum hashes by identity, so the number changes between runs.
        result = 31 * result + (Objects.hash(this.style));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "BannerIcon{style=%s}",
                LogHelper.debugStringValue("style", this.style)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one value written here must match the one value read in the Parcel constructor.
        dest.writeValue(this.style);
    }
}
