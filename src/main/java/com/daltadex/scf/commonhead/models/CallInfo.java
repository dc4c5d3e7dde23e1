/*
 * The call info model of the core, moved through a Parcel field by field: the controls the
 * core offers for the call's audio-mode panel, in the order it shows them, the buttons of its other
 * screens (chat, participants, transfer, call association), the line it is on, and its state, and
 * when the call runs on a paired device: that device, how the device's state shows, and the button
 * that moves the device's shared content to the user's own device.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CallInfo implements Parcelable {

    public static final Creator<CallInfo> CREATOR = new Creator<CallInfo>() {
        @Override
        public CallInfo createFromParcel(Parcel in) {
            return new CallInfo(in);
        }

        @Override
        public CallInfo[] newArray(int size) {
            return new CallInfo[size];
        }
    };


    /**
     * The list is created empty here so the Parcel constructor can append into it with readList,
     * which fills an existing list rather than making one.
     */
    public List<CallControlButton> audioControlButtons = new ArrayList<>();

    public boolean isSharing;
    public boolean isSharing3DFile;
    public CallDisplayState displayState;
    // With no call (a past meeting's chat) the chat button is there but hidden, as the share one.
    public MeetingChatButton chatButton = new MeetingChatButton();
    { chatButton.isHidden = true; }
    public Button viewParticipantsButton;

    public CallAsLabelData callAsLabelData;
    public Button transferButton;
    public Button callAssociationButton;
    public PairedCallDisplayState pairedCallDisplayState = PairedCallDisplayState.None;
    public AuxiliaryDevice selectedDevice;
    /**
     * The button starts hidden, built by hiddenButton, and the Parcel constructor replaces it with
     * whatever was written.
     */
    public Button showShareButtonForUsersPersonalDevice = hiddenButton();

    /**
     * A fresh Button is made on each call, so each CallInfo owns its own default instance and
     * changing one leaves the others alone.
     */
    private static Button hiddenButton() {
        Button button = new Button();
        button.isHidden = true;
        return button;
    }

    /**
     * Twelve values come back in exactly writeToParcel's order, so a field added on one side only
     * shifts every later cast onto the wrong value. The chatButton read here replaces the hidden
     * default set by the instance initializer.
     */
    public CallInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.callAsLabelData = (CallAsLabelData) in.readValue(classLoader);
        this.transferButton = (Button) in.readValue(classLoader);
        this.callAssociationButton = (Button) in.readValue(classLoader);
        // These casts unbox, so the two sharing flags must arrive as non-null Booleans, as
        // writeToParcel's boxed primitives are.
        this.isSharing = (Boolean) in.readValue(classLoader);
        this.isSharing3DFile = (Boolean) in.readValue(classLoader);
        this.displayState = (CallDisplayState) in.readValue(classLoader);
        this.chatButton = (MeetingChatButton) in.readValue(classLoader);
        this.viewParticipantsButton = (Button) in.readValue(classLoader);
        // New elements are added after the list's current contents, and the list is still empty
        // here because field initializers run before the constructor body.
        in.readList(this.audioControlButtons, classLoader);
        this.pairedCallDisplayState = (PairedCallDisplayState) in.readValue(classLoader);
        this.selectedDevice = (AuxiliaryDevice) in.readValue(classLoader);
        this.showShareButtonForUsersPersonalDevice = (Button) in.readValue(classLoader);
    }

    public CallInfo() {
        this(true);
    }

    /**
     * The flag is ignored, so both plain constructors leave an empty control list, a hidden chat
     * button, a hidden share button, paired state None, both sharing flags false and every other
     * field null.
     */
    public CallInfo(boolean initialize) {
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
        CallInfo other = (CallInfo) object;
        // Lists are compared element by element in order, so the same controls in another order
        // make two infos unequal.
        return audioControlButtons.equals(other.audioControlButtons)
                && isSharing == other.isSharing
                && isSharing3DFile == other.isSharing3DFile
                && Objects.equals(displayState, other.displayState)
                && Objects.equals(chatButton, other.chatButton)
                && Objects.equals(viewParticipantsButton, other.viewParticipantsButton)
                && Objects.equals(callAsLabelData, other.callAsLabelData)
                && Objects.equals(transferButton, other.transferButton)
                && Objects.equals(callAssociationButton, other.callAssociationButton)
                && Objects.equals(pairedCallDisplayState, other.pairedCallDisplayState)
                && Objects.equals(selectedDevice, other.selectedDevice)
                && Objects.equals(showShareButtonForUsersPersonalDevice, other.showShareButtonForUsersPersonalDevice);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The hash covers the same twelve fields that equals compares, so equal infos get equal
        // hashes; the result is 217 plus Objects.hash of those fields.
        return 31 * result + Objects.hash(audioControlButtons, isSharing, isSharing3DFile, displayState,
                chatButton, viewParticipantsButton, callAsLabelData, transferButton, callAssociationButton,
                pairedCallDisplayState, selectedDevice, showShareButtonForUsersPersonalDevice);
    }

    @Override
    public String toString() {
        // Only the audio control list is printed, through its own toString.
        return "CallInfo{audioControlButtons=" + audioControlButtons + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.callAsLabelData);
        dest.writeValue(this.transferButton);
        dest.writeValue(this.callAssociationButton);
        dest.writeValue(this.isSharing);
        dest.writeValue(this.isSharing3DFile);
        dest.writeValue(this.displayState);
        dest.writeValue(this.chatButton);
        dest.writeValue(this.viewParticipantsButton);
        // This slot is written with writeList to pair with readList in the constructor, unlike the
        // other slots, which use writeValue.
        dest.writeList(this.audioControlButtons);
        dest.writeValue(this.pairedCallDisplayState);
        dest.writeValue(this.selectedDevice);
        dest.writeValue(this.showShareButtonForUsersPersonalDevice);
    }
}
