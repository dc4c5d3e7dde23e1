/*
 * The space header meeting button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;

/**
 * A meeting button that may hold further buttons in subActions, forming a tree. writeToParcel
 * writes the scalars with writeValue and the children with writeList, which writes each child
 * through its own writeToParcel, so a whole tree is flattened and then rebuilt recursively by the
 * Parcel constructor.
 */
public class SpaceHeaderMeetingButton implements Parcelable {

    public static final Creator<SpaceHeaderMeetingButton> CREATOR = new Creator<SpaceHeaderMeetingButton>() {
        @Override
        public SpaceHeaderMeetingButton createFromParcel(Parcel in) {
            return new SpaceHeaderMeetingButton(in);
        }

        @Override
        public SpaceHeaderMeetingButton[] newArray(int size) {
            return new SpaceHeaderMeetingButton[size];
        }
    };

    public String title;
    public SpaceHeaderMeetingType type;
    public int itemId;
    public boolean isEnabled;
    public ArrayList<SpaceHeaderMeetingButton> subActions;
    /**
     * The only field given a value at its declaration. The initialize branch does not touch it, so
     * it stays "".
     */
    public String tooltip = "";

    /**
     * Reads mirror writeToParcel's six steps in order. Unboxing itemId and isEnabled cannot meet
     * null, because the writes box primitives.
     */
    public SpaceHeaderMeetingButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.type = (SpaceHeaderMeetingType) in.readValue(classLoader);
        this.itemId = (Integer) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
        // Reads back an ArrayList whose children are rebuilt through CREATOR with this class's
        // loader; the assignment into the typed list is unchecked.
        this.subActions = in.readArrayList(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
    }

    public SpaceHeaderMeetingButton() {
        this(true);
    }

    /**
     * With initialize false, title, type and subActions stay null, itemId is 0 and isEnabled is
     * false.
     */
    public SpaceHeaderMeetingButton(boolean initialize) {
        if (initialize) {
            this.title = "";
            // values()[0] is the first declared constant, AudioCall, so reordering
            // SpaceHeaderMeetingType changes this default.
            this.type = SpaceHeaderMeetingType.values()[0];
            this.itemId = 0;
            this.isEnabled = false;
            this.subActions = new ArrayList<>();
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
        SpaceHeaderMeetingButton that = (SpaceHeaderMeetingButton) object;
        // Objects.equals on itemId and isEnabled boxes the primitives and gives the same result as
        // ==. subActions compares the child lists element by element, recursing through equals.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.type, that.type) &&
                Objects.equals(this.itemId, that.itemId) &&
                Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.subActions, that.subActions) &&
                Objects.equals(this.tooltip, that.tooltip);
    }

    @Override
    public int hashCode() {
        // Every field hashed here is also compared in equals, so equal buttons hash alike; tooltip
        // takes part only in equals.
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.itemId));
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.subActions));
        return result;
    }

    @Override
    public String toString() {
        // Formats title, type, itemId, isEnabled and subActions, each through
        // LogHelper.debugStringValue with its name.
        return String.format(
                "SpaceHeaderMeetingButton{title=%s, type=%s, itemId=%s, isEnabled=%s, subActions=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("itemId", this.itemId),
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("subActions", this.subActions)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.type);
        dest.writeValue(this.itemId);
        dest.writeValue(this.isEnabled);
        dest.writeList(this.subActions);
        dest.writeValue(this.tooltip);
    }
}
