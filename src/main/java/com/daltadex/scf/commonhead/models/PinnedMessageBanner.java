/*
 * The pinned message banner of a conversation as the core reports it: whether it shows, the pinned
 * message, its sender and text, and the remove button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Holds the banner's state in five public fields. The Parcel constructor and writeToParcel must
 * use the same field order: showBanner, messageId, senderName, messageText, removeBanner. If the
 * two orders differ, values land in the wrong fields or fail their casts.
 */
public class PinnedMessageBanner implements Parcelable {

    /**
     * Lets Android rebuild banners from a Parcel. createFromParcel hands the work to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<PinnedMessageBanner> CREATOR = new Creator<PinnedMessageBanner>() {
        @Override
        public PinnedMessageBanner createFromParcel(Parcel in) {
            return new PinnedMessageBanner(in);
        }

        @Override
        public PinnedMessageBanner[] newArray(int size) {
            return new PinnedMessageBanner[size];
        }
    };

    public boolean showBanner;
    public UUID messageId;
    public String senderName;
    public String messageText;
    public Button removeBanner;

    public PinnedMessageBanner(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The cast unboxes a Boolean, so the Parcel must come from writeToParcel, which always
        // writes showBanner first as a boxed primitive.
        this.showBanner = (Boolean) in.readValue(classLoader);
        this.messageId = (UUID) in.readValue(classLoader);
        this.senderName = (String) in.readValue(classLoader);
        this.messageText = (String) in.readValue(classLoader);
        this.removeBanner = (Button) in.readValue(classLoader);
    }

    /**
     * Chains to this(true), so a plain new banner is hidden, has empty texts, the shared empty id
     * constant and a fresh Button.
     */
    public PinnedMessageBanner() {
        this(true);
    }

    /**
     * With initialize false nothing is assigned, which leaves showBanner false and the other four
     * fields null.
     */
    public PinnedMessageBanner(boolean initialize) {
        if (initialize) {
            this.showBanner = false;
            this.messageId = ModelConstants.EMPTY_UUID;
            this.senderName = "";
            this.messageText = "";
            this.removeBanner = new Button();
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
        PinnedMessageBanner that = (PinnedMessageBanner) object;
        // Compares all five fields with null-safe equality; showBanner is boxed so it can go
        // through Objects.equals as well.
        return Objects.equals(this.showBanner, that.showBanner) &&
                Objects.equals(this.messageId, that.messageId) &&
                Objects.equals(this.senderName, that.senderName) &&
                Objects.equals(this.messageText, that.messageText) &&
                Objects.equals(this.removeBanner, that.removeBanner);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds Objects.hash of one field, which is 31 plus that
        // field's hash (0 for null). The same five fields as equals are used, so equal banners
        // hash equal, and swapping the steps changes the result.
        int result = 7;
        result = 31 * result + (Objects.hash(this.showBanner));
        result = 31 * result + (Objects.hash(this.messageId));
        result = 31 * result + (Objects.hash(this.senderName));
        result = 31 * result + (Objects.hash(this.messageText));
        result = 31 * result + (Objects.hash(this.removeBanner));
        return result;
    }

    @Override
    public String toString() {
        // Each field goes through LogHelper.debugStringValue with its name before it is placed in
        // the format.
        return String.format(
                "PinnedMessageBanner{showBanner=%s, messageId=%s, senderName=%s, messageText=%s, removeBanner=%s}",
                LogHelper.debugStringValue("showBanner", this.showBanner),
                LogHelper.debugStringValue("messageId", this.messageId),
                LogHelper.debugStringValue("senderName", this.senderName),
                LogHelper.debugStringValue("messageText", this.messageText),
                LogHelper.debugStringValue("removeBanner", this.removeBanner)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads. writeValue tags each value with its
        // type, so readValue can restore it with the class loader given there.
        dest.writeValue(this.showBanner);
        dest.writeValue(this.messageId);
        dest.writeValue(this.senderName);
        dest.writeValue(this.messageText);
        dest.writeValue(this.removeBanner);
    }
}
