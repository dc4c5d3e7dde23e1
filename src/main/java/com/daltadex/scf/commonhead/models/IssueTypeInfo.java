/*
 * One issue type and its label.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * One issue area type and its text, moved through a Parcel as two values: type first, then
 * stringValue.
 */
public class IssueTypeInfo implements Parcelable {

    public static final Creator<IssueTypeInfo> CREATOR = new Creator<IssueTypeInfo>() {
        @Override
        public IssueTypeInfo createFromParcel(Parcel in) {
            return new IssueTypeInfo(in);
        }

        @Override
        public IssueTypeInfo[] newArray(int size) {
            return new IssueTypeInfo[size];
        }
    };

    public IssueAreaType type;
    /**
     * The field initializer runs before any constructor body. Even with initialize false,
     * stringValue starts as "". The Parcel constructor overwrites it with whatever was written,
     * null included.
     */
    public String stringValue = "";

    public IssueTypeInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The enum constant is cast straight back to IssueAreaType. A null written for type reads
        // back as null.
        this.type = (IssueAreaType) in.readValue(classLoader);
        this.stringValue = (String) in.readValue(classLoader);
    }

    public IssueTypeInfo() {
        this(true);
    }

    /**
     * With initialize false, type stays null while stringValue keeps "" from its initializer.
     */
    public IssueTypeInfo(boolean initialize) {
        if (initialize) {
            // The default type is the first constant that IssueAreaType declares.
            this.type = IssueAreaType.values()[0];
            this.stringValue = "";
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
        IssueTypeInfo that = (IssueTypeInfo) object;
        // Both the type and the text must match. Null fields count as equal only to null.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.stringValue, that.stringValue);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.stringValue));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "IssueTypeInfo{type=%s, stringValue=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("stringValue", this.stringValue)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeValue(this.type);
        dest.writeValue(this.stringValue);
    }
}
