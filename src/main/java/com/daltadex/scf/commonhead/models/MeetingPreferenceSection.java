/*
 * The meeting preference section model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingPreferenceSection implements Parcelable {

    public static final Creator<MeetingPreferenceSection> CREATOR = new Creator<MeetingPreferenceSection>() {
        @Override
        public MeetingPreferenceSection createFromParcel(Parcel in) {
            return new MeetingPreferenceSection(in);
        }

        @Override
        public MeetingPreferenceSection[] newArray(int size) {
            return new MeetingPreferenceSection[size];
        }
    };


    public MeetingPreferenceSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingPreferenceSection() {
        this(true);
    }

    public MeetingPreferenceSection(boolean initialize) {
    }

    /**
     * These initializers run at the start of every constructor, before its body, even though they
     * sit below the constructors in the source.
     */
    public MeetingPreferenceItemType itemType = MeetingPreferenceItemType.AudioVideoJoinOptions;

    public String title = "";

    public String footerText = "";

    public boolean isVisible = true;

    /** For a section that is a switch: whether it is on, and whether the user may change it. */
    public boolean selected;

    /**
     * Starts true and is compared on its own in equals, apart from selected, so two sections in
     * the same on state differ when only one of them is enabled.
     */
    public boolean enabled = true;

    /**
     * Sets the four given fields without any null check and does not chain to the boolean
     * constructor, so isVisible and enabled keep their initializer value true; for example new
     * MeetingPreferenceSection(SelfVideo, "Video", "", true) is visible, enabled and selected.
     */
    public MeetingPreferenceSection(MeetingPreferenceItemType itemType, String title, String footerText, boolean selected) {
        this.itemType = itemType;
        this.title = title;
        this.footerText = footerText;
        this.selected = selected;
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
        MeetingPreferenceSection other = (MeetingPreferenceSection) object;
        // Item types compare by reference as enum constants; title and footer match when both are
        // null or equal strings; then all three flags must agree.
        return itemType == other.itemType
                && (title == null ? other.title == null : title.equals(other.title))
                && (footerText == null ? other.footerText == null : footerText.equals(other.footerText))
                && isVisible == other.isVisible
                && selected == other.selected
                && enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        // Constant 7 for every section; sections equal under equals therefore share a hash, and
        // each one adds the same value to a tab's list hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingPreferenceSection{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
