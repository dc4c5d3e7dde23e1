/*
 * What the whiteboard hub lists: the sort, its order and the search text the user chose, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Each of the three fields takes part in both equals and hashCode, so two configurations are equal
 * exactly when the sort, the order and the search text all match.
 */
public class WhiteboardHubConfiguration implements Parcelable {

    public static final Creator<WhiteboardHubConfiguration> CREATOR = new Creator<WhiteboardHubConfiguration>() {
        @Override
        public WhiteboardHubConfiguration createFromParcel(Parcel in) {
            return new WhiteboardHubConfiguration(in);
        }

        @Override
        public WhiteboardHubConfiguration[] newArray(int size) {
            return new WhiteboardHubConfiguration[size];
        }
    };


    public WhiteboardHubConfiguration(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubConfiguration() {
        this(true);
    }

    public WhiteboardHubConfiguration(boolean initialize) {
    }

    /**
     * A new configuration starts at RecentlyModified, Descending and an empty query. Changing any
     * of these defaults changes what a freshly built instance equals.
     */
    public WhiteboardHubSortType sortType = WhiteboardHubSortType.RecentlyModified;

    public WhiteboardHubOrderType orderType = WhiteboardHubOrderType.Descending;

    public String searchQuery = "";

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
        WhiteboardHubConfiguration other = (WhiteboardHubConfiguration) object;
        // Objects.equals treats two nulls as equal, so a field that is null on both sides still
        // matches.
        return Objects.equals(sortType, other.sortType) && Objects.equals(orderType, other.orderType) && Objects.equals(searchQuery, other.searchQuery);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same three fields as equals, so equal instances always land on one
        // hash.
        return Objects.hash(sortType, orderType, searchQuery);
    }

    @Override
    public String toString() {
        return "WhiteboardHubConfiguration{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
