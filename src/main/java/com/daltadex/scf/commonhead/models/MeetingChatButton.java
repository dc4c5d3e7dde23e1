/*
 * A chat button of a meeting, as the core describes it: a tab of the meeting's chats (its kind,
 * whether it is the one shown and whether it has unread messages), or the call's chat button
 * (whether chatting is allowed, or an alert to show instead).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;

public class MeetingChatButton extends Button {

    public static final Creator<MeetingChatButton> CREATOR = new Creator<MeetingChatButton>() {
        @Override
        public MeetingChatButton createFromParcel(Parcel in) {
            return new MeetingChatButton(in);
        }

        @Override
        public MeetingChatButton[] newArray(int size) {
            return new MeetingChatButton[size];
        }
    };

    public MeetingChatType type = MeetingChatType.Everyone;
    public boolean isUnread;
    public boolean isSelected;
    public MessageBoxAlertButtonOption buttonOptionType;
    public boolean isRestricted;
    public MessageAlert messageBoxAlert = new MessageAlert();

    public MeetingChatButton(Parcel in) {
        super(in);
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (MeetingChatType) in.readValue(classLoader);
        this.isUnread = (Boolean) in.readValue(classLoader);
        this.isSelected = (Boolean) in.readValue(classLoader);
        this.buttonOptionType = (MessageBoxAlertButtonOption) in.readValue(classLoader);
        this.isRestricted = (Boolean) in.readValue(classLoader);
        this.messageBoxAlert = (MessageAlert) in.readValue(classLoader);
    }

    public MeetingChatButton() {
        super(true);
    }

    @Override
    public String toString() {
        return "MeetingChatButton{type=" + type + ", isUnread=" + isUnread + ", isSelected=" + isSelected + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.type);
        dest.writeValue(this.isUnread);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.buttonOptionType);
        dest.writeValue(this.isRestricted);
        dest.writeValue(this.messageBoxAlert);
    }
}
