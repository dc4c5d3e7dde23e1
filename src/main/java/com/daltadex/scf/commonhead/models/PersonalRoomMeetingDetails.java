/*
 * The personal room meeting details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;

/**
 * Holds the details of a personal room meeting as six string values, each paired with a boolean
 * show flag, plus a summary, a setup flag, a start button and a list of start action menu items,
 * and moves them by Parcel. writeToParcel writes all sixteen fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them in the same order. Adding or moving a
 * field therefore means editing both of those methods along with equals, hashCode and toString.
 * Each show flag is written right after the string it is declared beside.
 */
public class PersonalRoomMeetingDetails implements Parcelable {

    public static final Creator<PersonalRoomMeetingDetails> CREATOR = new Creator<PersonalRoomMeetingDetails>() {
        @Override
        public PersonalRoomMeetingDetails createFromParcel(Parcel in) {
            return new PersonalRoomMeetingDetails(in);
        }

        @Override
        public PersonalRoomMeetingDetails[] newArray(int size) {
            return new PersonalRoomMeetingDetails[size];
        }
    };

    public String webExMeetingLink;
    /**
     * The show flags are plain booleans read and written beside their strings. A string can be
     * non-empty while its flag is false, since nothing here ties the two together.
     */
    public boolean showWebExMeetingLink;
    public String meetingNumber;
    public boolean showMeetingNumber;
    public String meetingUri;
    public boolean showMeetingUri;
    public String tollNumber;
    public boolean showTollNumber;
    public String tollFreeNumber;
    public boolean showTollFreeNumber;
    public String globalCallInNumbersUrl;
    public boolean showGlobalCallInNumbersUrl;
    public String personalRoomInfoSummary;
    public boolean isPersonalRoomSetup;
    /**
     * Null in the default instance, and Objects.equals, Objects.hash and writeValue all accept
     * null here.
     */
    public Button startMyPersonalRoomButton;
    /**
     * Built as an empty ArrayList by the true constructor. After unparcelling it is the ArrayList
     * that readValue rebuilds.
     */
    public ArrayList<ContextMenuItem> startActionMenus;

    /**
     * Reads the sixteen values in the order writeToParcel writes them. A mismatch would assign a
     * value to the wrong field or throw ClassCastException at a cast.
     */
    public PersonalRoomMeetingDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.webExMeetingLink = (String) in.readValue(classLoader);
        // Each flag was written as a boxed Boolean, so the cast and unboxing succeed as long as
        // read and write order agree. If the order slipped, a null at this position would throw
        // NullPointerException.
        this.showWebExMeetingLink = (Boolean) in.readValue(classLoader);
        this.meetingNumber = (String) in.readValue(classLoader);
        this.showMeetingNumber = (Boolean) in.readValue(classLoader);
        this.meetingUri = (String) in.readValue(classLoader);
        this.showMeetingUri = (Boolean) in.readValue(classLoader);
        this.tollNumber = (String) in.readValue(classLoader);
        this.showTollNumber = (Boolean) in.readValue(classLoader);
        this.tollFreeNumber = (String) in.readValue(classLoader);
        this.showTollFreeNumber = (Boolean) in.readValue(classLoader);
        this.globalCallInNumbersUrl = (String) in.readValue(classLoader);
        this.showGlobalCallInNumbersUrl = (Boolean) in.readValue(classLoader);
        this.personalRoomInfoSummary = (String) in.readValue(classLoader);
        this.isPersonalRoomSetup = (Boolean) in.readValue(classLoader);
        this.startMyPersonalRoomButton = (Button) in.readValue(classLoader);
        // writeValue stores an ArrayList as a list of values and readValue returns a new
        // ArrayList, so this unchecked cast holds. Each element is read with this class's loader,
        // and a list written as null comes back null.
        this.startActionMenus = (ArrayList<ContextMenuItem>) in.readValue(classLoader);
    }

    public PersonalRoomMeetingDetails() {
        this(true);
    }

    /**
     * With false no body runs, so the strings, the button and the list stay null and the booleans
     * stay false. The no-argument form passes true.
     */
    public PersonalRoomMeetingDetails(boolean initialize) {
        if (initialize) {
            this.webExMeetingLink = "";
            this.showWebExMeetingLink = false;
            this.meetingNumber = "";
            this.showMeetingNumber = false;
            this.meetingUri = "";
            this.showMeetingUri = false;
            this.tollNumber = "";
            this.showTollNumber = false;
            this.tollFreeNumber = "";
            this.showTollFreeNumber = false;
            this.globalCallInNumbersUrl = "";
            this.showGlobalCallInNumbersUrl = false;
            this.personalRoomInfoSummary = "";
            this.isPersonalRoomSetup = false;
            // Set to null even in the initialized form, so code reading the button must handle
            // null.
            this.startMyPersonalRoomButton = null;
            // An empty list rather than null, so a fresh instance can be iterated without a check.
            this.startActionMenus = new ArrayList<>();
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
        PersonalRoomMeetingDetails that = (PersonalRoomMeetingDetails) object;
        // Compares every field pairwise. Objects.equals boxes each boolean and compares the
        // Booleans, and for the list it defers to ArrayList.equals, which compares elements in
        // order.
        return Objects.equals(this.webExMeetingLink, that.webExMeetingLink) &&
                Objects.equals(this.showWebExMeetingLink, that.showWebExMeetingLink) &&
                Objects.equals(this.meetingNumber, that.meetingNumber) &&
                Objects.equals(this.showMeetingNumber, that.showMeetingNumber) &&
                Objects.equals(this.meetingUri, that.meetingUri) &&
                Objects.equals(this.showMeetingUri, that.showMeetingUri) &&
                Objects.equals(this.tollNumber, that.tollNumber) &&
                Objects.equals(this.showTollNumber, that.showTollNumber) &&
                Objects.equals(this.tollFreeNumber, that.tollFreeNumber) &&
                Objects.equals(this.showTollFreeNumber, that.showTollFreeNumber) &&
                Objects.equals(this.globalCallInNumbersUrl, that.globalCallInNumbersUrl) &&
                Objects.equals(this.showGlobalCallInNumbersUrl, that.showGlobalCallInNumbersUrl) &&
                Objects.equals(this.personalRoomInfoSummary, that.personalRoomInfoSummary) &&
                Objects.equals(this.isPersonalRoomSetup, that.isPersonalRoomSetup) &&
                Objects.equals(this.startMyPersonalRoomButton, that.startMyPersonalRoomButton) &&
                Objects.equals(this.startActionMenus, that.startActionMenus);
    }

    @Override
    public int hashCode() {
        // Folds all sixteen fields into the result. Objects.hash of false is 31+1237 = 1268 and of
        // true is 31+1231 = 1262, so a fresh default instance reaches 31*7+31 = 248 after the
        // empty link and 31*248+1268 = 8956 after its false flag.
        int result = 7;
        result = 31 * result + (Objects.hash(this.webExMeetingLink));
        result = 31 * result + (Objects.hash(this.showWebExMeetingLink));
        result = 31 * result + (Objects.hash(this.meetingNumber));
        result = 31 * result + (Objects.hash(this.showMeetingNumber));
        result = 31 * result + (Objects.hash(this.meetingUri));
        result = 31 * result + (Objects.hash(this.showMeetingUri));
        result = 31 * result + (Objects.hash(this.tollNumber));
        result = 31 * result + (Objects.hash(this.showTollNumber));
        result = 31 * result + (Objects.hash(this.tollFreeNumber));
        result = 31 * result + (Objects.hash(this.showTollFreeNumber));
        result = 31 * result + (Objects.hash(this.globalCallInNumbersUrl));
        result = 31 * result + (Objects.hash(this.showGlobalCallInNumbersUrl));
        result = 31 * result + (Objects.hash(this.personalRoomInfoSummary));
        result = 31 * result + (Objects.hash(this.isPersonalRoomSetup));
        result = 31 * result + (Objects.hash(this.startMyPersonalRoomButton));
        result = 31 * result + (Objects.hash(this.startActionMenus));
        return result;
    }

    @Override
    public String toString() {
        // Formats all sixteen fields in declaration order, each passed to
        // LogHelper.debugStringValue with its field name.
        return String.format(
                "PersonalRoomMeetingDetails{webExMeetingLink=%s, showWebExMeetingLink=%s, meetingNumber=%s, showMeetingNumber=%s, meetingUri=%s, showMeetingUri=%s, tollNumber=%s, showTollNumber=%s, tollFreeNumber=%s, showTollFreeNumber=%s, globalCallInNumbersUrl=%s, showGlobalCallInNumbersUrl=%s, personalRoomInfoSummary=%s, isPersonalRoomSetup=%s, startMyPersonalRoomButton=%s, startActionMenus=%s}",
                LogHelper.debugStringValue("webExMeetingLink", this.webExMeetingLink),
                LogHelper.debugStringValue("showWebExMeetingLink", this.showWebExMeetingLink),
                LogHelper.debugStringValue("meetingNumber", this.meetingNumber),
                LogHelper.debugStringValue("showMeetingNumber", this.showMeetingNumber),
                LogHelper.debugStringValue("meetingUri", this.meetingUri),
                LogHelper.debugStringValue("showMeetingUri", this.showMeetingUri),
                LogHelper.debugStringValue("tollNumber", this.tollNumber),
                LogHelper.debugStringValue("showTollNumber", this.showTollNumber),
                LogHelper.debugStringValue("tollFreeNumber", this.tollFreeNumber),
                LogHelper.debugStringValue("showTollFreeNumber", this.showTollFreeNumber),
                LogHelper.debugStringValue("globalCallInNumbersUrl", this.globalCallInNumbersUrl),
                LogHelper.debugStringValue("showGlobalCallInNumbersUrl", this.showGlobalCallInNumbersUrl),
                LogHelper.debugStringValue("personalRoomInfoSummary", this.personalRoomInfoSummary),
                LogHelper.debugStringValue("isPersonalRoomSetup", this.isPersonalRoomSetup),
                LogHelper.debugStringValue("startMyPersonalRoomButton", this.startMyPersonalRoomButton),
                LogHelper.debugStringValue("startActionMenus", this.startActionMenus)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads, so a new field must be
        // inserted at the same position in both.
        dest.writeValue(this.webExMeetingLink);
        dest.writeValue(this.showWebExMeetingLink);
        dest.writeValue(this.meetingNumber);
        dest.writeValue(this.showMeetingNumber);
        dest.writeValue(this.meetingUri);
        dest.writeValue(this.showMeetingUri);
        dest.writeValue(this.tollNumber);
        dest.writeValue(this.showTollNumber);
        dest.writeValue(this.tollFreeNumber);
        dest.writeValue(this.showTollFreeNumber);
        dest.writeValue(this.globalCallInNumbersUrl);
        dest.writeValue(this.showGlobalCallInNumbersUrl);
        dest.writeValue(this.personalRoomInfoSummary);
        dest.writeValue(this.isPersonalRoomSetup);
        // The button goes through writeValue like the other fields, and a null button is written
        // as null.
        dest.writeValue(this.startMyPersonalRoomButton);
        dest.writeValue(this.startActionMenus);
    }
}
