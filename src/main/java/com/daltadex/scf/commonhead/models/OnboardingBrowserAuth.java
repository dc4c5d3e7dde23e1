/*
 * The browser sign-in step: what went wrong with each browser tried.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The failures collected during browser sign-in, one entry per error, carried across a Parcel as a
 * single list.
 */
public class OnboardingBrowserAuth implements Parcelable {

    public static final Creator<OnboardingBrowserAuth> CREATOR = new Creator<OnboardingBrowserAuth>() {
        @Override
        public OnboardingBrowserAuth createFromParcel(Parcel in) {
            return new OnboardingBrowserAuth(in);
        }

        @Override
        public OnboardingBrowserAuth[] newArray(int size) {
            return new OnboardingBrowserAuth[size];
        }
    };

    public List<OnboardingBrowserFallbackInfo> fallbackInfo;

    public OnboardingBrowserAuth(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList rebuilds each OnboardingBrowserFallbackInfo through the CREATOR it finds
        // with this class loader. A null written by writeList reads back as null.
        this.fallbackInfo = in.readArrayList(classLoader);
    }

    public OnboardingBrowserAuth() {
        this(true);
    }

    /**
     * With false, the list stays null rather than empty. equals then matches only another null
     * list, and hashCode still works because Objects.hash accepts null.
     */
    public OnboardingBrowserAuth(boolean initialize) {
        if (initialize) {
            this.fallbackInfo = new ArrayList<>();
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
        OnboardingBrowserAuth that = (OnboardingBrowserAuth) object;
        return Objects.equals(this.fallbackInfo, that.fallbackInfo);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // An empty ArrayList hashes to 1, so a default instance gives 7*31 + (31+1) = 249. A null
        // list gives 248 instead.
        result = 31 * result + (Objects.hash(this.fallbackInfo));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingBrowserAuth{fallbackInfo=%s}",
                LogHelper.debugStringValue("fallbackInfo", this.fallbackInfo)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element with writeValue, which records its class name so the constructor can
        // find its CREATOR.
        dest.writeList(this.fallbackInfo);
    }
}
