/*
 * The multiline menu info model of the core, moved through a Parcel field by field: the caller line
 * menu's texts (title, header, the error and progress banners) and its lines.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The caller line menu: its lines with a flag for whether any line has a caller ID, an enabled
 * flag, and the title, header and banner texts. Equality, the hash and the parcel layout cover all
 * eight fields in the order they are declared.
 */
public class MultilineMenuInfo implements Parcelable {

    public static final Creator<MultilineMenuInfo> CREATOR = new Creator<MultilineMenuInfo>() {
        @Override
        public MultilineMenuInfo createFromParcel(Parcel in) {
            return new MultilineMenuInfo(in);
        }

        @Override
        public MultilineMenuInfo[] newArray(int size) {
            return new MultilineMenuInfo[size];
        }
    };

    /**
     * Null when built with initialize false, or after parcelling a null list, since readArrayList
     * returns null for a list written as null.
     */
    public List<MultilineModel> multilineModels;
    /**
     * Set by the core rather than worked out from multilineModels here.
     */
    public boolean hasALineWithCallerId;

    public boolean isEnabled;
    public String title = "";
    public String header = "";
    public String errorBanner = "";
    public String clearIconErrorBannerA11y = "";
    public String progressBanner = "";

    /**
     * The list comes first, then seven single values, in the order writeToParcel writes them.
     */
    public MultilineMenuInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Elements are rebuilt as MultilineModel through its CREATOR, found with this class's
        // loader.
        this.multilineModels = in.readArrayList(classLoader);
        // Always written as a boxed boolean, so unboxing gets a non-null value.
        this.hasALineWithCallerId = (Boolean) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.header = (String) in.readValue(classLoader);
        this.errorBanner = (String) in.readValue(classLoader);
        this.clearIconErrorBannerA11y = (String) in.readValue(classLoader);
        this.progressBanner = (String) in.readValue(classLoader);
    }

    public MultilineMenuInfo() {
        this(true);
    }

    /**
     * Only the list and the caller ID flag get values here; the strings keep their "" initialisers
     * and isEnabled stays false.
     */
    public MultilineMenuInfo(boolean initialize) {
        if (initialize) {
            this.multilineModels = new ArrayList<>();
            this.hasALineWithCallerId = false;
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
        MultilineMenuInfo that = (MultilineMenuInfo) object;
        // The list compares element by element through MultilineModel.equals, so two menus are
        // equal only if their lines match in the same order.
        return Objects.equals(this.multilineModels, that.multilineModels) &&
                Objects.equals(this.hasALineWithCallerId, that.hasALineWithCallerId) &&
                Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.header, that.header) &&
                Objects.equals(this.errorBanner, that.errorBanner) &&
                Objects.equals(this.clearIconErrorBannerA11y, that.clearIconErrorBannerA11y) &&
                Objects.equals(this.progressBanner, that.progressBanner);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The list's hash combines each line's hashCode, so it changes whenever any line's
        // compared fields change.
        result = 31 * result + (Objects.hash(this.multilineModels));
        result = 31 * result + (Objects.hash(this.hasALineWithCallerId));
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.errorBanner));
        result = 31 * result + (Objects.hash(this.clearIconErrorBannerA11y));
        result = 31 * result + (Objects.hash(this.progressBanner));
        return result;
    }

    @Override
    public String toString() {
        // Lists only the lines and the caller ID flag; the enabled flag and the texts do not
        // appear.
        return String.format(
                "MultilineMenuInfo{multilineModels=%s, hasALineWithCallerId=%s}",
                LogHelper.debugStringValue("multilineModels", this.multilineModels),
                LogHelper.debugStringValue("hasALineWithCallerId", this.hasALineWithCallerId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeList to match readArrayList; the rest use writeValue, and the order
        // must mirror the Parcel constructor.
        dest.writeList(this.multilineModels);
        dest.writeValue(this.hasALineWithCallerId);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.title);
        dest.writeValue(this.header);
        dest.writeValue(this.errorBanner);
        dest.writeValue(this.clearIconErrorBannerA11y);
        dest.writeValue(this.progressBanner);
    }
}
