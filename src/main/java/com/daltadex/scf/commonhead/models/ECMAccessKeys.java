/*
 * The access keys the core holds for the user at a cloud storage provider: the token a file's
 * preview signs in with. Moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMAccessKeys implements Parcelable {
    public static final Creator<ECMAccessKeys> CREATOR = new Creator<ECMAccessKeys>() {
        @Override
        public ECMAccessKeys createFromParcel(Parcel in) {
            return new ECMAccessKeys(in);
        }

        @Override
        public ECMAccessKeys[] newArray(int size) {
            return new ECMAccessKeys[size];
        }
    };

    public String accessToken = "";

    public ECMAccessKeys() {
    }

    public ECMAccessKeys(Parcel in) {
        this.accessToken = (String) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.accessToken);
    }
}
