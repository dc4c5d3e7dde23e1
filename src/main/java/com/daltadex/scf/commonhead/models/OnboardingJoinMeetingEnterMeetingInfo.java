/*
 * The enter-meeting-info screen of joining as a guest: meeting and name fields, the join button,
 * and whether the id is remembered.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds the enter-meeting-info screen as a Parcelable value, mixing two primitive fields with five
 * component objects. writeValue boxes forceRememberId and topSpace, and the Parcel constructor
 * casts them back to Boolean and Integer and unboxes them. All seven fields are written and read
 * in one fixed order. The default constructor creates empty components and sets false and 0;
 * passing false leaves the components null and the primitives at their Java defaults, which are
 * the same values.
 */
public class OnboardingJoinMeetingEnterMeetingInfo implements Parcelable {

    /**
     * Needed under the name CREATOR for Android to rebuild the object from a Parcel.
     */
    public static final Creator<OnboardingJoinMeetingEnterMeetingInfo> CREATOR = new Creator<OnboardingJoinMeetingEnterMeetingInfo>() {
        @Override
        public OnboardingJoinMeetingEnterMeetingInfo createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingEnterMeetingInfo(in);
        }

        @Override
        public OnboardingJoinMeetingEnterMeetingInfo[] newArray(int size) {
            return new OnboardingJoinMeetingEnterMeetingInfo[size];
        }
    };

    /**
     * A primitive, so it cannot be null, and it defaults to false on both construction paths.
     */
    public boolean forceRememberId;
    public OnboardingTextItem enterYourMeeting;
    public OnboardingTextItem enterDisplayName;
    public OnboardingTextItem join;
    public OnboardingHeader header;
    public OnboardingTextLinkAction editGuestInfo;
    /**
     * A plain int that starts at 0; the code here does not check its range.
     */
    public int topSpace;

    public OnboardingJoinMeetingEnterMeetingInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The value must be a non-null Boolean for the unboxing to work; a null at this position
        // would throw a NullPointerException. writeToParcel always writes a boxed primitive here.
        this.forceRememberId = (Boolean) in.readValue(classLoader);
        this.enterYourMeeting = (OnboardingTextItem) in.readValue(classLoader);
        this.enterDisplayName = (OnboardingTextItem) in.readValue(classLoader);
        this.join = (OnboardingTextItem) in.readValue(classLoader);
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.editGuestInfo = (OnboardingTextLinkAction) in.readValue(classLoader);
        // Cast and unboxed like forceRememberId above, so the value at this position must be a
        // non-null Integer.
        this.topSpace = (Integer) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingEnterMeetingInfo() {
        this(true);
    }

    public OnboardingJoinMeetingEnterMeetingInfo(boolean initialize) {
        if (initialize) {
            // Setting false and 0 explicitly matches the Java defaults, so the primitive values
            // are the same on both paths.
            this.forceRememberId = false;
            this.enterYourMeeting = new OnboardingTextItem();
            this.enterDisplayName = new OnboardingTextItem();
            this.join = new OnboardingTextItem();
            this.header = new OnboardingHeader();
            this.editGuestInfo = new OnboardingTextLinkAction();
            this.topSpace = 0;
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
        OnboardingJoinMeetingEnterMeetingInfo that = (OnboardingJoinMeetingEnterMeetingInfo) object;
        // Objects.equals boxes the boolean and int values; for them it gives the same answer as
        // ==.
        return Objects.equals(this.forceRememberId, that.forceRememberId) &&
                Objects.equals(this.enterYourMeeting, that.enterYourMeeting) &&
                Objects.equals(this.enterDisplayName, that.enterDisplayName) &&
                Objects.equals(this.join, that.join) &&
                Objects.equals(this.header, that.header) &&
                Objects.equals(this.editGuestInfo, that.editGuestInfo) &&
                Objects.equals(this.topSpace, that.topSpace);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(false) is 31 + 1237 = 1268, so this step turns the starting 7 into 31 * 7 +
        // 1268 = 1485.
        result = 31 * result + (Objects.hash(this.forceRememberId));
        result = 31 * result + (Objects.hash(this.enterYourMeeting));
        result = 31 * result + (Objects.hash(this.enterDisplayName));
        result = 31 * result + (Objects.hash(this.join));
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.editGuestInfo));
        result = 31 * result + (Objects.hash(this.topSpace));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingEnterMeetingInfo{forceRememberId=%s, enterYourMeeting=%s, enterDisplayName=%s, join=%s, header=%s, editGuestInfo=%s, topSpace=%s}",
                LogHelper.debugStringValue("forceRememberId", this.forceRememberId),
                LogHelper.debugStringValue("enterYourMeeting", this.enterYourMeeting),
                LogHelper.debugStringValue("enterDisplayName", this.enterDisplayName),
                LogHelper.debugStringValue("join", this.join),
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("editGuestInfo", this.editGuestInfo),
                LogHelper.debugStringValue("topSpace", this.topSpace)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is boolean, then five objects, then the int; the Parcel constructor reads
        // it back in the same order.
        dest.writeValue(this.forceRememberId);
        dest.writeValue(this.enterYourMeeting);
        dest.writeValue(this.enterDisplayName);
        dest.writeValue(this.join);
        dest.writeValue(this.header);
        dest.writeValue(this.editGuestInfo);
        dest.writeValue(this.topSpace);
    }
}
