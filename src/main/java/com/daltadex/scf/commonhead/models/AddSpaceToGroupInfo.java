/*
 * The add space to group info model of the core, moved through a Parcel field by field: the
 * section picker's title and its new-section button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class AddSpaceToGroupInfo implements Parcelable {

    public static final Creator<AddSpaceToGroupInfo> CREATOR = new Creator<AddSpaceToGroupInfo>() {
        @Override
        public AddSpaceToGroupInfo createFromParcel(Parcel in) {
            return new AddSpaceToGroupInfo(in);
        }

        @Override
        public AddSpaceToGroupInfo[] newArray(int size) {
            return new AddSpaceToGroupInfo[size];
        }
    };

    public String addSpaceToGroupTitle = "";
    /**
     * Set by the boolean constructor only when initialize is true. Otherwise it stays null until a
     * parcel supplies it.
     */
    public Button newGroupButton;

    /**
     * Does not go through this(boolean). The title initializer runs first and is then overwritten,
     * so both fields hold exactly what the parcel carried, including null.
     */
    public AddSpaceToGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.addSpaceToGroupTitle = (String) in.readValue(classLoader);
        this.newGroupButton = (Button) in.readValue(classLoader);
    }

    public AddSpaceToGroupInfo() {
        this(true);
    }

    /**
     * Only newGroupButton needs setting here; the title already has its initializer.
     */
    public AddSpaceToGroupInfo(boolean initialize) {
        if (initialize) {
            this.newGroupButton = new Button();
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
        AddSpaceToGroupInfo that = (AddSpaceToGroupInfo) object;
        // equals and hashCode use the same two fields, so equal infos hash alike.
        return Objects.equals(this.addSpaceToGroupTitle, that.addSpaceToGroupTitle) && Objects.equals(this.newGroupButton, that.newGroupButton);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.addSpaceToGroupTitle, this.newGroupButton);
    }

    @Override
    public String toString() {
        return "AddSpaceToGroupInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the title before the button, the order the Parcel constructor reads them in.
        dest.writeValue(this.addSpaceToGroupTitle);
        dest.writeValue(this.newGroupButton);
    }
}
