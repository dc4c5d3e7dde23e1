/*
 * The context menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class ContextMenuItem implements Parcelable {

    public static final Creator<ContextMenuItem> CREATOR = new Creator<ContextMenuItem>() {
        @Override
        public ContextMenuItem createFromParcel(Parcel in) {
            return new ContextMenuItem(in);
        }

        @Override
        public ContextMenuItem[] newArray(int size) {
            return new ContextMenuItem[size];
        }
    };

    public boolean isEnabled;
    public boolean isVisible;
    public ContextMenuItemType type = ContextMenuItemType.values()[0];
    public String title = "";
    public boolean requiresConfirmation;
    public MessageAlert alert = new MessageAlert();

    public ContextMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.isVisible = (Boolean) in.readValue(classLoader);
        this.type = ContextMenuItemType.values()[in.readInt()];
        this.title = in.readString();
        this.requiresConfirmation = in.readInt() != 0;
        this.alert = in.readParcelable(classLoader);
    }

    public ContextMenuItem() {
        this(true);
    }

    public ContextMenuItem(boolean initialize) {
        if (initialize) {
            this.isEnabled = false;
            this.isVisible = false;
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
        ContextMenuItem that = (ContextMenuItem) object;
        return Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.isVisible, that.isVisible);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.isVisible));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ContextMenuItem{isEnabled=%s, isVisible=%s}",
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("isVisible", this.isVisible)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.isVisible);
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.title);
        dest.writeInt(this.requiresConfirmation ? 1 : 0);
        dest.writeParcelable(this.alert, flags);
    }
}
