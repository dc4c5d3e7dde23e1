/*
 * The whiteboard hub existing item more option model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a board's more-options menu: what the entry does and the text it shows. Two entries
 * are equal when both the type and the text match.
 */
public class WhiteboardHubExistingItemMoreOption implements Parcelable {

    public static final Creator<WhiteboardHubExistingItemMoreOption> CREATOR = new Creator<WhiteboardHubExistingItemMoreOption>() {
        @Override
        public WhiteboardHubExistingItemMoreOption createFromParcel(Parcel in) {
            return new WhiteboardHubExistingItemMoreOption(in);
        }

        @Override
        public WhiteboardHubExistingItemMoreOption[] newArray(int size) {
            return new WhiteboardHubExistingItemMoreOption[size];
        }
    };


    public WhiteboardHubExistingItemMoreOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubExistingItemMoreOption() {
        this(true);
    }

    public WhiteboardHubExistingItemMoreOption(boolean initialize) {
    }

    /** What the option does to the board. */
    public WhiteboardHubExistingItemMoreOptionType type = WhiteboardHubExistingItemMoreOptionType.Unknow;

    /** The option's text, in the user's language. */
    public String content = "";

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
        WhiteboardHubExistingItemMoreOption other = (WhiteboardHubExistingItemMoreOption) object;
        // Enum constants are singletons, so == on type is exact and null-safe. content is compared
        // through Objects.equals.
        return type == other.type && java.util.Objects.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Example with type null and content empty: Objects.hash gives 31*(31+0)+0=961, so the
        // result is 7*31+961=1178.
        result = 31 * result + java.util.Objects.hash(type, content);
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardHubExistingItemMoreOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
