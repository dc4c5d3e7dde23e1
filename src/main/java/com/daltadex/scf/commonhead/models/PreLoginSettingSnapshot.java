/*
 * Wraps a list of PreLoginStringSetting entries as a Parcelable snapshot. Equality and hashing
 * depend only on the list's contents and order, as List.equals defines them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreLoginSettingSnapshot implements Parcelable {

    public List<PreLoginStringSetting> values;

    /**
     * With false, values stays null, and a null list also comes back as null after a parcel round
     * trip.
     */
    public PreLoginSettingSnapshot(boolean allowInitialization) {
        if (allowInitialization) {
            values = new ArrayList<PreLoginStringSetting>(0);
        }
    }

    public PreLoginSettingSnapshot() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PreLoginSettingSnapshot other = (PreLoginSettingSnapshot)o;
        return (
            Objects.equals(this.values, other.values)
        );
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Worked value: an empty list hashes to 1, so Objects.hash gives 32 and the result is 31*7
        // + 32 = 249.
        hash = 31 * hash + Objects.hash(values);
        return hash;
    }

    @Override
    public String toString() {
        // The whole list is handed to LogHelper as the single reported field.
        return String.format(
                "PreLoginSettingSnapshot{"
                + "values=%s"
                + "}",
                LogHelper.debugStringValue("values", values)
        );
    }

    public PreLoginSettingSnapshot(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        // The list is rebuilt by Parcel's generic value encoding, and the element type in the cast
        // is not checked at runtime.
        values = (List<PreLoginStringSetting>)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreLoginSettingSnapshot> CREATOR = new Creator<PreLoginSettingSnapshot>() {

        @Override
        public PreLoginSettingSnapshot createFromParcel(Parcel in) {
            return new PreLoginSettingSnapshot(in);
        }

        @Override
        public PreLoginSettingSnapshot[] newArray(int size) {
            return new PreLoginSettingSnapshot[size];
        }
    };
}
