/*
 * The contact card model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;

/**
 * A contact card: the name, a run of boolean flags (most of them directly followed by the value
 * they apply to), the phone numbers, a location and two optional buttons. All thirty fields cross
 * the Parcel one by one in declaration order. equals, hashCode and toString each walk the same
 * thirty fields, so a new field must be added to every one of those methods.
 */
public class ContactCardModel implements Parcelable {

    public static final Creator<ContactCardModel> CREATOR = new Creator<ContactCardModel>() {
        @Override
        public ContactCardModel createFromParcel(Parcel in) {
            return new ContactCardModel(in);
        }

        @Override
        public ContactCardModel[] newArray(int size) {
            return new ContactCardModel[size];
        }
    };

    public String displayName;
    public boolean isSelfProfile;
    public boolean showEditContact;
    public boolean showAddContact;
    public boolean showDeleteContact;
    /**
     * Written and read as one list value, so its elements must be of a type that readValue can
     * rebuild with this class's class loader.
     */
    public ArrayList<PhoneNumber> phoneNumbers;
    public boolean showEmail;
    public String email;
    public boolean showWebexSite;
    public String webexSiteUri;
    public boolean showPersonalMeetingRoom;
    public String sipMeetingUri;
    public boolean showJobTitle;
    public String jobTitle;
    public boolean showCompanyName;
    public String companyName;
    public boolean showManager;
    public String managerName;
    public boolean showDepartment;
    public String departmentName;
    /**
     * Set to a new Location by the initializing constructor. It is null after the boolean
     * constructor gets false, or after a Parcel in which null was written.
     */
    public Location location;
    public boolean showXMPPInformation;
    public String xmppAddress;
    /**
     * Both buttons stay null even after the initializing constructor, until a caller assigns them.
     * A null written to the Parcel comes back as null.
     */
    public Button removeContactButton;
    public Button createCustomContactButton;
    public boolean showPeopleInsightsProfile;
    public String peopleInsightsProfileUrl;
    public String blockedPresenceLabel;
    public boolean showMessage;
    public String conversationId;

    /**
     * These fields have no initializers, so before the reads every flag is false and every
     * reference is null. The thirty reads must follow writeToParcel position by position; one
     * missing or extra read shifts every later value and breaks the casts.
     */
    public ContactCardModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayName = (String) in.readValue(classLoader);
        // Each Boolean cast unboxes. writeToParcel always boxes a primitive flag, so these values
        // are never null here.
        this.isSelfProfile = (Boolean) in.readValue(classLoader);
        this.showEditContact = (Boolean) in.readValue(classLoader);
        this.showAddContact = (Boolean) in.readValue(classLoader);
        this.showDeleteContact = (Boolean) in.readValue(classLoader);
        // readValue rebuilds the list as an ArrayList. The generic cast is unchecked, so the
        // element type is not verified at this line.
        this.phoneNumbers = (ArrayList<PhoneNumber>) in.readValue(classLoader);
        this.showEmail = (Boolean) in.readValue(classLoader);
        this.email = (String) in.readValue(classLoader);
        this.showWebexSite = (Boolean) in.readValue(classLoader);
        this.webexSiteUri = (String) in.readValue(classLoader);
        this.showPersonalMeetingRoom = (Boolean) in.readValue(classLoader);
        this.sipMeetingUri = (String) in.readValue(classLoader);
        this.showJobTitle = (Boolean) in.readValue(classLoader);
        this.jobTitle = (String) in.readValue(classLoader);
        this.showCompanyName = (Boolean) in.readValue(classLoader);
        this.companyName = (String) in.readValue(classLoader);
        this.showManager = (Boolean) in.readValue(classLoader);
        this.managerName = (String) in.readValue(classLoader);
        this.showDepartment = (Boolean) in.readValue(classLoader);
        this.departmentName = (String) in.readValue(classLoader);
        // Location must come back as the same kind of value writeValue stored it as, or this cast
        // throws ClassCastException.
        this.location = (Location) in.readValue(classLoader);
        this.showXMPPInformation = (Boolean) in.readValue(classLoader);
        this.xmppAddress = (String) in.readValue(classLoader);
        // These two may be null, because the initializing constructor leaves them null and
        // writeValue passes null through.
        this.removeContactButton = (Button) in.readValue(classLoader);
        this.createCustomContactButton = (Button) in.readValue(classLoader);
        this.showPeopleInsightsProfile = (Boolean) in.readValue(classLoader);
        this.peopleInsightsProfileUrl = (String) in.readValue(classLoader);
        this.blockedPresenceLabel = (String) in.readValue(classLoader);
        this.showMessage = (Boolean) in.readValue(classLoader);
        this.conversationId = (String) in.readValue(classLoader);
    }

    public ContactCardModel() {
        this(true);
    }

    /**
     * With true, every string becomes "", every flag false, phoneNumbers an empty list and
     * location a new Location, while both buttons stay null. With false, every flag is false and
     * every reference field is null.
     */
    public ContactCardModel(boolean initialize) {
        if (initialize) {
            this.displayName = "";
            this.isSelfProfile = false;
            this.showEditContact = false;
            this.showAddContact = false;
            this.showDeleteContact = false;
            this.phoneNumbers = new ArrayList<>();
            this.showEmail = false;
            this.email = "";
            this.showWebexSite = false;
            this.webexSiteUri = "";
            this.showPersonalMeetingRoom = false;
            this.sipMeetingUri = "";
            this.showJobTitle = false;
            this.jobTitle = "";
            this.showCompanyName = false;
            this.companyName = "";
            this.showManager = false;
            this.managerName = "";
            this.showDepartment = false;
            this.departmentName = "";
            this.location = new Location();
            this.showXMPPInformation = false;
            this.xmppAddress = "";
            this.removeContactButton = null;
            this.createCustomContactButton = null;
            this.showPeopleInsightsProfile = false;
            this.peopleInsightsProfileUrl = "";
            this.blockedPresenceLabel = "";
            this.showMessage = false;
            this.conversationId = "";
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
        ContactCardModel that = (ContactCardModel) object;
        // Compares all thirty fields null-safely, in declaration order. Flags are boxed and
        // compared by value, phoneNumbers uses the list's element-by-element equals, and location
        // and the buttons use their own equals.
        return Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.isSelfProfile, that.isSelfProfile) &&
                Objects.equals(this.showEditContact, that.showEditContact) &&
                Objects.equals(this.showAddContact, that.showAddContact) &&
                Objects.equals(this.showDeleteContact, that.showDeleteContact) &&
                Objects.equals(this.phoneNumbers, that.phoneNumbers) &&
                Objects.equals(this.showEmail, that.showEmail) &&
                Objects.equals(this.email, that.email) &&
                Objects.equals(this.showWebexSite, that.showWebexSite) &&
                Objects.equals(this.webexSiteUri, that.webexSiteUri) &&
                Objects.equals(this.showPersonalMeetingRoom, that.showPersonalMeetingRoom) &&
                Objects.equals(this.sipMeetingUri, that.sipMeetingUri) &&
                Objects.equals(this.showJobTitle, that.showJobTitle) &&
                Objects.equals(this.jobTitle, that.jobTitle) &&
                Objects.equals(this.showCompanyName, that.showCompanyName) &&
                Objects.equals(this.companyName, that.companyName) &&
                Objects.equals(this.showManager, that.showManager) &&
                Objects.equals(this.managerName, that.managerName) &&
                Objects.equals(this.showDepartment, that.showDepartment) &&
                Objects.equals(this.departmentName, that.departmentName) &&
                Objects.equals(this.location, that.location) &&
                Objects.equals(this.showXMPPInformation, that.showXMPPInformation) &&
                Objects.equals(this.xmppAddress, that.xmppAddress) &&
                Objects.equals(this.removeContactButton, that.removeContactButton) &&
                Objects.equals(this.createCustomContactButton, that.createCustomContactButton) &&
                Objects.equals(this.showPeopleInsightsProfile, that.showPeopleInsightsProfile) &&
                Objects.equals(this.peopleInsightsProfileUrl, that.peopleInsightsProfileUrl) &&
                Objects.equals(this.blockedPresenceLabel, that.blockedPresenceLabel) &&
                Objects.equals(this.showMessage, that.showMessage) &&
                Objects.equals(this.conversationId, that.conversationId);
    }

    @Override
    public int hashCode() {
        // Each of the thirty steps multiplies by 31 and adds Objects.hash of one field: 31 plus
        // the field's hash, with "" hashing to 0 and false to 1237. With default values the value
        // goes 7, then 31*7+31 = 248, then 31*248+1268 = 8956, and so on. int overflow simply
        // wraps, which hash codes allow.
        int result = 7;
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.isSelfProfile));
        result = 31 * result + (Objects.hash(this.showEditContact));
        result = 31 * result + (Objects.hash(this.showAddContact));
        result = 31 * result + (Objects.hash(this.showDeleteContact));
        result = 31 * result + (Objects.hash(this.phoneNumbers));
        result = 31 * result + (Objects.hash(this.showEmail));
        result = 31 * result + (Objects.hash(this.email));
        result = 31 * result + (Objects.hash(this.showWebexSite));
        result = 31 * result + (Objects.hash(this.webexSiteUri));
        result = 31 * result + (Objects.hash(this.showPersonalMeetingRoom));
        result = 31 * result + (Objects.hash(this.sipMeetingUri));
        result = 31 * result + (Objects.hash(this.showJobTitle));
        result = 31 * result + (Objects.hash(this.jobTitle));
        result = 31 * result + (Objects.hash(this.showCompanyName));
        result = 31 * result + (Objects.hash(this.companyName));
        result = 31 * result + (Objects.hash(this.showManager));
        result = 31 * result + (Objects.hash(this.managerName));
        result = 31 * result + (Objects.hash(this.showDepartment));
        result = 31 * result + (Objects.hash(this.departmentName));
        result = 31 * result + (Objects.hash(this.location));
        result = 31 * result + (Objects.hash(this.showXMPPInformation));
        result = 31 * result + (Objects.hash(this.xmppAddress));
        result = 31 * result + (Objects.hash(this.removeContactButton));
        result = 31 * result + (Objects.hash(this.createCustomContactButton));
        result = 31 * result + (Objects.hash(this.showPeopleInsightsProfile));
        result = 31 * result + (Objects.hash(this.peopleInsightsProfileUrl));
        result = 31 * result + (Objects.hash(this.blockedPresenceLabel));
        result = 31 * result + (Objects.hash(this.showMessage));
        result = 31 * result + (Objects.hash(this.conversationId));
        return result;
    }

    @Override
    public String toString() {
        // Fills thirty %s slots in field order, each with LogHelper.debugStringValue called on the
        // field name and value. A slot without an argument makes String.format throw
        // MissingFormatArgumentException, while an extra argument is silently ignored, so slots
        // and arguments must change together.
        return String.format(
                "ContactCardModel{displayName=%s, isSelfProfile=%s, showEditContact=%s, showAddContact=%s, showDeleteContact=%s, phoneNumbers=%s, showEmail=%s, email=%s, showWebexSite=%s, webexSiteUri=%s, showPersonalMeetingRoom=%s, sipMeetingUri=%s, showJobTitle=%s, jobTitle=%s, showCompanyName=%s, companyName=%s, showManager=%s, managerName=%s, showDepartment=%s, departmentName=%s, location=%s, showXMPPInformation=%s, xmppAddress=%s, removeContactButton=%s, createCustomContactButton=%s, showPeopleInsightsProfile=%s, peopleInsightsProfileUrl=%s, blockedPresenceLabel=%s, showMessage=%s, conversationId=%s}",
                LogHelper.debugStringValue("displayName", this.displayName),
                LogHelper.debugStringValue("isSelfProfile", this.isSelfProfile),
                LogHelper.debugStringValue("showEditContact", this.showEditContact),
                LogHelper.debugStringValue("showAddContact", this.showAddContact),
                LogHelper.debugStringValue("showDeleteContact", this.showDeleteContact),
                LogHelper.debugStringValue("phoneNumbers", this.phoneNumbers),
                LogHelper.debugStringValue("showEmail", this.showEmail),
                LogHelper.debugStringValue("email", this.email),
                LogHelper.debugStringValue("showWebexSite", this.showWebexSite),
                LogHelper.debugStringValue("webexSiteUri", this.webexSiteUri),
                LogHelper.debugStringValue("showPersonalMeetingRoom", this.showPersonalMeetingRoom),
                LogHelper.debugStringValue("sipMeetingUri", this.sipMeetingUri),
                LogHelper.debugStringValue("showJobTitle", this.showJobTitle),
                LogHelper.debugStringValue("jobTitle", this.jobTitle),
                LogHelper.debugStringValue("showCompanyName", this.showCompanyName),
                LogHelper.debugStringValue("companyName", this.companyName),
                LogHelper.debugStringValue("showManager", this.showManager),
                LogHelper.debugStringValue("managerName", this.managerName),
                LogHelper.debugStringValue("showDepartment", this.showDepartment),
                LogHelper.debugStringValue("departmentName", this.departmentName),
                LogHelper.debugStringValue("location", this.location),
                LogHelper.debugStringValue("showXMPPInformation", this.showXMPPInformation),
                LogHelper.debugStringValue("xmppAddress", this.xmppAddress),
                LogHelper.debugStringValue("removeContactButton", this.removeContactButton),
                LogHelper.debugStringValue("createCustomContactButton", this.createCustomContactButton),
                LogHelper.debugStringValue("showPeopleInsightsProfile", this.showPeopleInsightsProfile),
                LogHelper.debugStringValue("peopleInsightsProfileUrl", this.peopleInsightsProfileUrl),
                LogHelper.debugStringValue("blockedPresenceLabel", this.blockedPresenceLabel),
                LogHelper.debugStringValue("showMessage", this.showMessage),
                LogHelper.debugStringValue("conversationId", this.conversationId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel contract. A new field needs its write placed at the same
        // position as its read in the Parcel constructor.
        dest.writeValue(this.displayName);
        dest.writeValue(this.isSelfProfile);
        dest.writeValue(this.showEditContact);
        dest.writeValue(this.showAddContact);
        dest.writeValue(this.showDeleteContact);
        dest.writeValue(this.phoneNumbers);
        dest.writeValue(this.showEmail);
        dest.writeValue(this.email);
        dest.writeValue(this.showWebexSite);
        dest.writeValue(this.webexSiteUri);
        dest.writeValue(this.showPersonalMeetingRoom);
        dest.writeValue(this.sipMeetingUri);
        dest.writeValue(this.showJobTitle);
        dest.writeValue(this.jobTitle);
        dest.writeValue(this.showCompanyName);
        dest.writeValue(this.companyName);
        dest.writeValue(this.showManager);
        dest.writeValue(this.managerName);
        dest.writeValue(this.showDepartment);
        dest.writeValue(this.departmentName);
        // location is written as one nested value; the constructor must read it back at this same
        // position, between departmentName and showXMPPInformation.
        dest.writeValue(this.location);
        dest.writeValue(this.showXMPPInformation);
        dest.writeValue(this.xmppAddress);
        dest.writeValue(this.removeContactButton);
        dest.writeValue(this.createCustomContactButton);
        dest.writeValue(this.showPeopleInsightsProfile);
        dest.writeValue(this.peopleInsightsProfileUrl);
        dest.writeValue(this.blockedPresenceLabel);
        dest.writeValue(this.showMessage);
        dest.writeValue(this.conversationId);
    }
}
