/*
 * The banner info model of the core, moved through a Parcel field by field: its title, icon, alert
 * style and buttons.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BannerInfo implements Parcelable {

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    /**
     * Null until a constructor sets it; only the boolean constructor with true sets it to "".
     */
    public String header;
    public boolean isHidden;

    /**
     * These four nested values come from their initializers in every constructor except the Parcel
     * one, which overwrites them with whatever was written, including null.
     */
    public Label titleLabel = new Label();
    public BannerIcon icon = new BannerIcon();
    public AlertBannerType style = AlertBannerType.Announcement;
    /**
     * Declared as a List; it goes through writeValue and readValue as a list, so the read side
     * needs an unchecked cast.
     */
    public List<BannerButton> buttons = new ArrayList<>();

    /**
     * Silences the unchecked cast of readValue's result to List<BannerButton>; element types are
     * not checked at runtime, so a wrong element would only fail when it is used.
     */
    @SuppressWarnings("unchecked")
    public BannerInfo(Parcel in) {
        // Reads the six values in the order writeToParcel writes them; the class loader lets
        // readValue find the CREATORs of Label, BannerIcon and the BannerButton elements.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (String) in.readValue(classLoader);
        this.isHidden = (Boolean) in.readValue(classLoader);
        this.titleLabel = (Label) in.readValue(classLoader);
        this.icon = (BannerIcon) in.readValue(classLoader);
        this.style = (AlertBannerType) in.readValue(classLoader);
        this.buttons = (List<BannerButton>) in.readValue(classLoader);
    }

    public BannerInfo() {
        this(true);
    }

    public BannerInfo(boolean initialize) {
        // Only header and isHidden depend on the flag; the other four fields keep their
        // initializer values either way.
        if (initialize) {
            this.header = "";
            this.isHidden = false;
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
        BannerInfo that = (BannerInfo) object;
        // Compares the nested label, icon and button list through their own equals, so two infos
        // match only when every nested field matches too.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.isHidden, that.isHidden) &&
                Objects.equals(this.titleLabel, that.titleLabel) &&
                Objects.equals(this.icon, that.icon) &&
                Objects.equals(this.style, that.style) &&
                Objects.equals(this.buttons, that.buttons);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // header and isHidden are hashed one at a time, and the last four fields together in a
        // single Objects.hash call.
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.isHidden));
        // Grouping these four into one call changes the number but not its agreement with equals,
        // since it covers the same fields equals compares.
        result = 31 * result + (Objects.hash(this.titleLabel, this.icon, this.style, this.buttons));
        return result;
    }

    @Override
    public String toString() {
        // Only header and isHidden go into the string; the label, icon, style and buttons are left
        // out.
        return String.format(
                "BannerInfo{header=%s, isHidden=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("isHidden", this.isHidden)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the Parcel constructor reads back; both
        // methods must change together.
        dest.writeValue(this.header);
        dest.writeValue(this.isHidden);
        dest.writeValue(this.titleLabel);
        dest.writeValue(this.icon);
        dest.writeValue(this.style);
        dest.writeValue(this.buttons);
    }
}
