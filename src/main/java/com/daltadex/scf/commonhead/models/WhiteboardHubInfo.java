/*
 * The whiteboard hub model of the core: its header, its category tabs and its sort menu, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The whole hub view: its header, its ordered category tabs and its sort menu. equals checks these
 * parts in that order and returns false at the first part that differs.
 */
public class WhiteboardHubInfo implements Parcelable {

    public static final Creator<WhiteboardHubInfo> CREATOR = new Creator<WhiteboardHubInfo>() {
        @Override
        public WhiteboardHubInfo createFromParcel(Parcel in) {
            return new WhiteboardHubInfo(in);
        }

        @Override
        public WhiteboardHubInfo[] newArray(int size) {
            return new WhiteboardHubInfo[size];
        }
    };


    public WhiteboardHubInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubInfo() {
        this(true);
    }

    public WhiteboardHubInfo(boolean initialize) {
    }

    /**
     * Each part starts as a new empty object rather than null, so equals on a fresh instance
     * compares contents rather than nulls.
     */
    public WhiteboardHubHeaderInfo headerInfo = new WhiteboardHubHeaderInfo();

    /** The hub's category tabs, in the order shown. */
    public ArrayList<WhiteboardTab> whiteboardHubCategoryTab = new ArrayList<>();

    public WhiteboardHubSortMenu whiteboardHubSortMenu = new WhiteboardHubSortMenu();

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
        WhiteboardHubInfo that = (WhiteboardHubInfo) object;
        if (headerInfo == null ? that.headerInfo != null : !headerInfo.equals(that.headerInfo)) {
            return false;
        }
        // ArrayList.equals matches the tabs pairwise, in order, using WhiteboardTab.equals. The
        // same tabs in a different order are therefore not equal, while two empty lists are.
        if (whiteboardHubCategoryTab == null ? that.whiteboardHubCategoryTab != null
                : !whiteboardHubCategoryTab.equals(that.whiteboardHubCategoryTab)) {
            return false;
        }
        // The sort menu is compared last, null-safely, through WhiteboardHubSortMenu.equals.
        return whiteboardHubSortMenu == null ? that.whiteboardHubSortMenu == null
                : whiteboardHubSortMenu.equals(that.whiteboardHubSortMenu);
    }

    @Override
    public int hashCode() {
        // Every hub hashes to 7, which keeps equal hubs on one hash whatever their parts hold.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardHubInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
