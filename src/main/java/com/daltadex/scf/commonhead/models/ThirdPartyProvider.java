/*
 * A third-party sign-in provider: its name and accessibility label.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A third-party provider entry of two strings, parcelled name first and then accLabel, with equals
 * and hashCode over both.
 */
public class ThirdPartyProvider implements Parcelable {

    public static final Creator<ThirdPartyProvider> CREATOR = new Creator<ThirdPartyProvider>() {
        @Override
        public ThirdPartyProvider createFromParcel(Parcel in) {
            return new ThirdPartyProvider(in);
        }

        @Override
        public ThirdPartyProvider[] newArray(int size) {
            return new ThirdPartyProvider[size];
        }
    };

    /**
     * These initializers run in every constructor, so both strings start empty; the Parcel
     * constructor replaces them with whatever was written, null included.
     */
    public String name = "";
    public String accLabel = "";

    public ThirdPartyProvider(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
        // These reads must stay in the same order as writeToParcel, since the Parcel holds no
        // field names.
        this.accLabel = (String) in.readValue(classLoader);
    }

    public ThirdPartyProvider() {
        this(true);
    }

    /**
     * The flag changes nothing here, since the initializers already set both fields to empty.
     */
    public ThirdPartyProvider(boolean initialize) {
        if (initialize) {
            this.name = "";
            this.accLabel = "";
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
        ThirdPartyProvider that = (ThirdPartyProvider) object;
        return Objects.equals(this.name, that.name) &&
                Objects.equals(this.accLabel, that.accLabel);
    }

    @Override
    public int hashCode() {
        // With both strings empty, the empty string's hash is 0, so each step adds 31: the result
        // goes from 7 to 248, then to 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.accLabel));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ThirdPartyProvider{name=%s, accLabel=%s}",
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("accLabel", this.accLabel)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.accLabel);
    }
}
