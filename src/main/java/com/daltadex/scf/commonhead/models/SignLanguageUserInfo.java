/*
 * Describes a user's sign-language name and two role flags, and transfers them through an Android
 * Parcel. The three values are written and read in one fixed order: name, subscriber flag,
 * interpreter flag. equals and hashCode both use all three, while toString shows only the name.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class SignLanguageUserInfo implements Parcelable {
    public String signLanguageName = "";
    public boolean isSignLanguageSubscriber = false;
    public boolean isSignLanguageInterpreter = false;

    @Override
    public String toString() {
        return String.format("SignLanguageUserInfo{signLanguageName=%s}", LogHelper.debugStringValue("signLanguageName", signLanguageName));
    }

    /**
     * Both flags start false from their initializers whatever initAll says, and the name is the
     * empty string either way.
     */
    public SignLanguageUserInfo(boolean initAll) {
        if (initAll) {
            signLanguageName = "";
        }
    }

    public SignLanguageUserInfo() {
        this(true);
    }

    public SignLanguageUserInfo(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        signLanguageName = (String)in.readValue(classLoader);
        // Casting to boolean unboxes the Boolean that writeValue stored, so this position must
        // hold a non-null Boolean or the unboxing throws NullPointerException.
        isSignLanguageSubscriber = (boolean)in.readValue(classLoader);
        isSignLanguageInterpreter = (boolean)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<SignLanguageUserInfo> CREATOR = new Parcelable.Creator<SignLanguageUserInfo>() {
        @Override
        public SignLanguageUserInfo createFromParcel(Parcel source) {
            return new SignLanguageUserInfo(source);
        }

        @Override
        public SignLanguageUserInfo[] newArray(int size) {
            return new SignLanguageUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SignLanguageUserInfo that = (SignLanguageUserInfo) o;
        return Objects.equals(signLanguageName, that.signLanguageName) &&
                Objects.equals(isSignLanguageSubscriber, that.isSignLanguageSubscriber) &&
                Objects.equals(isSignLanguageInterpreter, that.isSignLanguageInterpreter);
    }

    @Override
    public int hashCode() {
        // The flags are boxed for Objects.hash, so a true flag contributes 31 + 1231 and a false
        // one 31 + 1237, following Boolean.hashCode.
        return ((217 + Objects.hash(signLanguageName)) * 31 + Objects.hash(isSignLanguageSubscriber)) * 31
                + Objects.hash(isSignLanguageInterpreter);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(signLanguageName);
        dest.writeValue(isSignLanguageSubscriber);
        dest.writeValue(isSignLanguageInterpreter);
    }
}
