/*
 * The avatar model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Describes how an avatar is drawn: an id, initials and colours, a display name and tooltip, an
 * image, presence, a set of display flags, and two nested avatars. All nineteen fields travel
 * through a Parcel, and the Parcel constructor reads them back in the order writeToParcel writes
 * them. equals, hashCode and toString walk the same fields in the same order and recurse into the
 * nested avatars, so their cost grows with the depth of nesting. A new field has to be added at
 * the same position in all five places.
 */
public class Avatar implements Parcelable {

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    public UUID id;
    public DisplayType displayType;
    public String initials = "";
    public String backgroundColor = "";
    public String invertedBackgroundColor = "";
    public String backgroundStyle = "";
    public String displayName = "";
    public String tooltip = "";
    public Image image;
    /**
     * The nested avatars are full Avatar objects and are null by default; equality, hashing,
     * printing and writing all descend into them.
     */
    public Avatar primaryAvatar;
    public Avatar secondaryAvatar;
    public boolean canShowContactCard;
    public boolean canClickToConversation;
    public boolean isBot;
    public boolean isRound;
    public boolean isSelfAvatar;
    public boolean hasBorder;
    public boolean callViewState;
    public PresenceState presence;

    public Avatar(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each readValue takes the next tagged value, so this order must match writeToParcel
        // exactly; a single step out of line makes a later cast throw ClassCastException.
        this.id = (UUID) in.readValue(classLoader);
        this.displayType = (DisplayType) in.readValue(classLoader);
        this.initials = (String) in.readValue(classLoader);
        this.backgroundColor = (String) in.readValue(classLoader);
        this.invertedBackgroundColor = (String) in.readValue(classLoader);
        this.backgroundStyle = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
        this.image = (Image) in.readValue(classLoader);
        // A nested avatar written as null comes back null; a non-null one is rebuilt through
        // CREATOR.
        this.primaryAvatar = (Avatar) in.readValue(classLoader);
        this.secondaryAvatar = (Avatar) in.readValue(classLoader);
        // The boxed Boolean is unboxed into the primitive field. writeToParcel always writes a
        // boxed boolean here, so the value is never null in a Parcel this class wrote.
        this.canShowContactCard = (Boolean) in.readValue(classLoader);
        this.canClickToConversation = (Boolean) in.readValue(classLoader);
        this.isBot = (Boolean) in.readValue(classLoader);
        this.isRound = (Boolean) in.readValue(classLoader);
        this.isSelfAvatar = (Boolean) in.readValue(classLoader);
        this.hasBorder = (Boolean) in.readValue(classLoader);
        this.callViewState = (Boolean) in.readValue(classLoader);
        this.presence = (PresenceState) in.readValue(classLoader);
    }

    public Avatar() {
        this(true);
    }

    /**
     * Passing true sets every field. Passing false leaves Java defaults plus the initializers:
     * blank strings, false booleans and null references. So only id, displayType and presence can
     * differ from the true case.
     */
    public Avatar(boolean initialize) {
        if (initialize) {
            this.id = ModelConstants.EMPTY_UUID;
            // values()[0] is the first declared constant, so reordering DisplayType or
            // PresenceState changes these defaults.
            this.displayType = DisplayType.values()[0];
            this.initials = "";
            this.backgroundColor = "";
            this.invertedBackgroundColor = "";
            this.backgroundStyle = "";
            this.displayName = "";
            this.tooltip = "";
            this.image = null;
            this.primaryAvatar = null;
            this.secondaryAvatar = null;
            this.canShowContactCard = false;
            this.canClickToConversation = false;
            this.isBot = false;
            this.isRound = false;
            this.isSelfAvatar = false;
            this.hasBorder = false;
            this.callViewState = false;
            this.presence = PresenceState.values()[0];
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
        Avatar that = (Avatar) object;
        // Objects.equals boxes the boolean fields and compares nested avatars through this same
        // method, so two composites are equal only when their whole trees match.
        return Objects.equals(this.id, that.id) &&
                Objects.equals(this.displayType, that.displayType) &&
                Objects.equals(this.initials, that.initials) &&
                Objects.equals(this.backgroundColor, that.backgroundColor) &&
                Objects.equals(this.invertedBackgroundColor, that.invertedBackgroundColor) &&
                Objects.equals(this.backgroundStyle, that.backgroundStyle) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.tooltip, that.tooltip) &&
                Objects.equals(this.image, that.image) &&
                Objects.equals(this.primaryAvatar, that.primaryAvatar) &&
                Objects.equals(this.secondaryAvatar, that.secondaryAvatar) &&
                Objects.equals(this.canShowContactCard, that.canShowContactCard) &&
                Objects.equals(this.canClickToConversation, that.canClickToConversation) &&
                Objects.equals(this.isBot, that.isBot) &&
                Objects.equals(this.isRound, that.isRound) &&
                Objects.equals(this.isSelfAvatar, that.isSelfAvatar) &&
                Objects.equals(this.hasBorder, that.hasBorder) &&
                Objects.equals(this.callViewState, that.callViewState) &&
                Objects.equals(this.presence, that.presence);
    }

    @Override
    public int hashCode() {
        // Seeds 7 and folds in each field as 31 * result + Objects.hash(field), where Objects.hash
        // of one value is 31 plus that value's hash, or 31 for null. With a null id the first step
        // gives 31 * 7 + 31 = 248, and each false flag contributes 31 + 1237 = 1268. Overflow
        // wraps silently in int arithmetic.
        int result = 7;
        result = 31 * result + (Objects.hash(this.id));
        result = 31 * result + (Objects.hash(this.displayType));
        result = 31 * result + (Objects.hash(this.initials));
        result = 31 * result + (Objects.hash(this.backgroundColor));
        result = 31 * result + (Objects.hash(this.invertedBackgroundColor));
        result = 31 * result + (Objects.hash(this.backgroundStyle));
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.tooltip));
        result = 31 * result + (Objects.hash(this.image));
        result = 31 * result + (Objects.hash(this.primaryAvatar));
        result = 31 * result + (Objects.hash(this.secondaryAvatar));
        result = 31 * result + (Objects.hash(this.canShowContactCard));
        result = 31 * result + (Objects.hash(this.canClickToConversation));
        result = 31 * result + (Objects.hash(this.isBot));
        result = 31 * result + (Objects.hash(this.isRound));
        result = 31 * result + (Objects.hash(this.isSelfAvatar));
        result = 31 * result + (Objects.hash(this.hasBorder));
        result = 31 * result + (Objects.hash(this.callViewState));
        result = 31 * result + (Objects.hash(this.presence));
        return result;
    }

    @Override
    public String toString() {
        // Fills the nineteen placeholders in order, each with a field name and value passed
        // through LogHelper.debugStringValue, so the format string and the argument list must stay
        // aligned.
        return String.format(
                "Avatar{id=%s, displayType=%s, initials=%s, backgroundColor=%s, invertedBackgroundColor=%s, backgroundStyle=%s, displayName=%s, tooltip=%s, image=%s, primaryAvatar=%s, secondaryAvatar=%s, canShowContactCard=%s, canClickToConversation=%s, isBot=%s, isRound=%s, isSelfAvatar=%s, hasBorder=%s, callViewState=%s, presence=%s}",
                LogHelper.debugStringValue("id", this.id),
                LogHelper.debugStringValue("displayType", this.displayType),
                LogHelper.debugStringValue("initials", this.initials),
                LogHelper.debugStringValue("backgroundColor", this.backgroundColor),
                LogHelper.debugStringValue("invertedBackgroundColor", this.invertedBackgroundColor),
                LogHelper.debugStringValue("backgroundStyle", this.backgroundStyle),
                LogHelper.debugStringValue("displayName", this.displayName),
                LogHelper.debugStringValue("tooltip", this.tooltip),
                LogHelper.debugStringValue("image", this.image),
                LogHelper.debugStringValue("primaryAvatar", this.primaryAvatar),
                LogHelper.debugStringValue("secondaryAvatar", this.secondaryAvatar),
                LogHelper.debugStringValue("canShowContactCard", this.canShowContactCard),
                LogHelper.debugStringValue("canClickToConversation", this.canClickToConversation),
                LogHelper.debugStringValue("isBot", this.isBot),
                LogHelper.debugStringValue("isRound", this.isRound),
                LogHelper.debugStringValue("isSelfAvatar", this.isSelfAvatar),
                LogHelper.debugStringValue("hasBorder", this.hasBorder),
                LogHelper.debugStringValue("callViewState", this.callViewState),
                LogHelper.debugStringValue("presence", this.presence)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order that the Parcel constructor reads; changing only one side shifts
        // every later field.
        dest.writeValue(this.id);
        dest.writeValue(this.displayType);
        dest.writeValue(this.initials);
        dest.writeValue(this.backgroundColor);
        dest.writeValue(this.invertedBackgroundColor);
        dest.writeValue(this.backgroundStyle);
        dest.writeValue(this.displayName);
        dest.writeValue(this.tooltip);
        dest.writeValue(this.image);
        // writeValue handles a null nested avatar. Otherwise it records the avatar's class and
        // calls its writeToParcel, so a whole tree of avatars is written depth first.
        dest.writeValue(this.primaryAvatar);
        dest.writeValue(this.secondaryAvatar);
        dest.writeValue(this.canShowContactCard);
        dest.writeValue(this.canClickToConversation);
        dest.writeValue(this.isBot);
        dest.writeValue(this.isRound);
        dest.writeValue(this.isSelfAvatar);
        dest.writeValue(this.hasBorder);
        dest.writeValue(this.callViewState);
        dest.writeValue(this.presence);
    }
}
