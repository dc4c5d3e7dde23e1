/*
 * Pairs a proxy address string with a ProxyType and carries them as a Parcelable value. Equality
 * needs both fields to match, and the Parcel constructor reads the two fields in the order
 * writeToParcel writes them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class ProxyInfo implements Parcelable {

    public String proxyAddress = "";
    public ProxyType type;

    public ProxyInfo(boolean allowInitialization) {
        if (allowInitialization) {
            proxyAddress = "";
            // The default is the first declared ProxyType constant, so the enum's declaration
            // order decides it; with false, type stays null.
            type = ProxyType.values()[0];
        }
    }

    public ProxyInfo() {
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
        ProxyInfo other = (ProxyInfo)o;
        return (
            Objects.equals(this.proxyAddress, other.proxyAddress) &&
            Objects.equals(this.type, other.type)
        );
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // The address term is deterministic: "" gives 248 at this point. The enum term below uses
        // identity hashing, so the final value can differ between runs.
        hash = 31 * hash + Objects.hash(proxyAddress);
        hash = 31 * hash + Objects.hash(type);
        return hash;
    }

    @Override
    public String toString() {
        // Only proxyAddress appears; type is left out.
        return String.format(
                "ProxyInfo{"
                + "proxyAddress=%s"
                + "}",
                LogHelper.debugStringValue("proxyAddress", proxyAddress)
        );
    }

    public ProxyInfo(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        proxyAddress = (String)in.readValue(loader);
        type = (ProxyType)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(proxyAddress);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProxyInfo> CREATOR = new Creator<ProxyInfo>() {

        @Override
        public ProxyInfo createFromParcel(Parcel in) {
            return new ProxyInfo(in);
        }

        @Override
        public ProxyInfo[] newArray(int size) {
            return new ProxyInfo[size];
        }
    };
}
