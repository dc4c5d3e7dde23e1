/*
 * The people of the meeting in no breakout session, moved through a Parcel field by field: those
 * not assigned, in the lobby, not in the meeting and unsupported, which groups show, and the text
 * shown when a search finds no one, and whether they are only shown (a preview).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSessionInfo implements Parcelable {

    public static final Creator<MainSessionInfo> CREATOR = new Creator<MainSessionInfo>() {
        @Override
        public MainSessionInfo createFromParcel(Parcel in) {
            return new MainSessionInfo(in);
        }

        @Override
        public MainSessionInfo[] newArray(int size) {
            return new MainSessionInfo[size];
        }
    };

    /**
     * The constructors other than the Parcel one set nothing, so every list and object field gets
     * its default here; only the Parcel constructor can replace these with null.
     */
    public MainSessionInfoHeader header = new MainSessionInfoHeader();
    public java.util.ArrayList<BreakoutSessionParticipant> unassignedUsers = new java.util.ArrayList<>();
    public java.util.ArrayList<BreakoutSessionParticipant> lobbyUsers = new java.util.ArrayList<>();
    public java.util.ArrayList<BreakoutSessionParticipant> notInMeetingUsers = new java.util.ArrayList<>();
    public java.util.ArrayList<BreakoutSessionParticipant> unsupportedUsers = new java.util.ArrayList<>();
    /**
     * The four show flags choose which lists getMainSessionUsers appends; showUnassignedUsersTitle
     * is not read there, so the unassigned list is included either way.
     */
    public boolean showUnassignedUsersTitle;
    public boolean showLobbyUsers;
    public boolean showNotInMeetingUsers;
    public boolean showUnsupportedUsers;
    /**
     * showNoResult, noResultTitle and noResultContent are carried as data only; no method here
     * reads them.
     */
    public boolean showNoResult;
    public String noResultTitle = "";
    public String noResultContent = "";
    /** Whether the people are only shown, and none may be moved. */
    public boolean isPreview;

    @SuppressWarnings("unchecked")
    public MainSessionInfo(Parcel in) {
        // The class loader lets readValue resolve the header's class and the list elements'
        // classes.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (MainSessionInfoHeader) in.readValue(classLoader);
        // readValue rebuilds a written list as an ArrayList, so this cast holds for the list
        // itself, but the element type is not checked at run time, hence the unchecked suppression
        // on the constructor.
        this.unassignedUsers = (java.util.ArrayList<BreakoutSessionParticipant>) in.readValue(classLoader);
        this.lobbyUsers = (java.util.ArrayList<BreakoutSessionParticipant>) in.readValue(classLoader);
        this.notInMeetingUsers = (java.util.ArrayList<BreakoutSessionParticipant>) in.readValue(classLoader);
        this.unsupportedUsers = (java.util.ArrayList<BreakoutSessionParticipant>) in.readValue(classLoader);
        // Each boolean slot is unboxed from Boolean, which throws NullPointerException if a null
        // was stored there.
        this.showUnassignedUsersTitle = (Boolean) in.readValue(classLoader);
        this.showLobbyUsers = (Boolean) in.readValue(classLoader);
        this.showNotInMeetingUsers = (Boolean) in.readValue(classLoader);
        this.showUnsupportedUsers = (Boolean) in.readValue(classLoader);
        this.showNoResult = (Boolean) in.readValue(classLoader);
        this.noResultTitle = (String) in.readValue(classLoader);
        this.noResultContent = (String) in.readValue(classLoader);
        // Read last to match writeToParcel, which also writes isPreview last.
        this.isPreview = (Boolean) in.readValue(classLoader);
    }

    public MainSessionInfo() {
        this(true);
    }

    /**
     * Sets nothing whatever the argument; all defaults come from the field initializers.
     */
    public MainSessionInfo(boolean initialize) {
    }

    /** The people in the main session: those in no breakout session. */
    public java.util.ArrayList<BreakoutSessionParticipant> getMainSessionUsers() {
        // Starts from a copy of unassignedUsers, so the caller may change the returned list
        // without touching these fields, though the entries are the same objects; the copy throws
        // NullPointerException if unassignedUsers is null.
        java.util.ArrayList<BreakoutSessionParticipant> users = new java.util.ArrayList<>(unassignedUsers);
        // Lists are appended in the fixed order lobby, not in meeting, unsupported, each only when
        // its flag is set; for example, 2 unassigned, 3 in the lobby with showLobbyUsers true and
        // 1 not in the meeting with showNotInMeetingUsers false give a list of 5, and someone in
        // two lists appears twice.
        if (showLobbyUsers) users.addAll(lobbyUsers);
        if (showNotInMeetingUsers) users.addAll(notInMeetingUsers);
        if (showUnsupportedUsers) users.addAll(unsupportedUsers);
        return users;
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
        MainSessionInfo that = (MainSessionInfo) object;
        // Lists are compared element by element and in order, so the same people in another order
        // are not equal; isPreview uses == while the other booleans are boxed for Objects.equals,
        // which gives the same answer.
        return java.util.Objects.equals(header, that.header) && java.util.Objects.equals(unassignedUsers, that.unassignedUsers) && java.util.Objects.equals(lobbyUsers, that.lobbyUsers) && java.util.Objects.equals(notInMeetingUsers, that.notInMeetingUsers) && java.util.Objects.equals(unsupportedUsers, that.unsupportedUsers) && java.util.Objects.equals(showUnassignedUsersTitle, that.showUnassignedUsersTitle) && java.util.Objects.equals(showLobbyUsers, that.showLobbyUsers) && java.util.Objects.equals(showNotInMeetingUsers, that.showNotInMeetingUsers) && java.util.Objects.equals(showUnsupportedUsers, that.showUnsupportedUsers) && java.util.Objects.equals(showNoResult, that.showNoResult) && java.util.Objects.equals(noResultTitle, that.noResultTitle) && java.util.Objects.equals(noResultContent, that.noResultContent) && isPreview == that.isPreview;
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal objects get equal hashes.
        return java.util.Objects.hash(header, unassignedUsers, lobbyUsers, notInMeetingUsers, unsupportedUsers, showUnassignedUsersTitle, showLobbyUsers, showNotInMeetingUsers, showUnsupportedUsers, showNoResult, noResultTitle, noResultContent, isPreview);
    }

    @Override
    public String toString() {
        // Built by plain concatenation; the header and lists print through their own toString
        // methods.
        return "MainSessionInfo{" + "header=" + header + ", " + "unassignedUsers=" + unassignedUsers + ", " + "lobbyUsers=" + lobbyUsers + ", " + "notInMeetingUsers=" + notInMeetingUsers + ", " + "unsupportedUsers=" + unsupportedUsers + ", " + "showUnassignedUsersTitle=" + showUnassignedUsersTitle + ", " + "showLobbyUsers=" + showLobbyUsers + ", " + "showNotInMeetingUsers=" + showNotInMeetingUsers + ", " + "showUnsupportedUsers=" + showUnsupportedUsers + ", " + "showNoResult=" + showNoResult + ", " + "noResultTitle=" + noResultTitle + ", " + "noResultContent=" + noResultContent + ", " + "isPreview=" + isPreview + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values in the exact order the Parcel constructor reads them; a new field must
        // go at the same position in both.
        dest.writeValue(this.header);
        dest.writeValue(this.unassignedUsers);
        dest.writeValue(this.lobbyUsers);
        dest.writeValue(this.notInMeetingUsers);
        dest.writeValue(this.unsupportedUsers);
        dest.writeValue(this.showUnassignedUsersTitle);
        dest.writeValue(this.showLobbyUsers);
        dest.writeValue(this.showNotInMeetingUsers);
        dest.writeValue(this.showUnsupportedUsers);
        dest.writeValue(this.showNoResult);
        dest.writeValue(this.noResultTitle);
        dest.writeValue(this.noResultContent);
        dest.writeValue(this.isPreview);
    }
}
