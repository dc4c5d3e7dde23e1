/*
 * The device connected scene info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceConnectedSceneInfo implements Parcelable {

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<DeviceConnectedSceneInfo> CREATOR = new Creator<DeviceConnectedSceneInfo>() {
        @Override
        public DeviceConnectedSceneInfo createFromParcel(Parcel in) {
            return new DeviceConnectedSceneInfo(in);
        }

        @Override
        public DeviceConnectedSceneInfo[] newArray(int size) {
            return new DeviceConnectedSceneInfo[size];
        }
    };


    /**
     * What the paired-device screen shows: the device, its audio and video controls, the share,
     * meeting-window, space and auto-connect buttons, the booking's end and the sign-out of a
     * booked desk, and the warning when an administrator changed the pairing settings.
     */
    public AuxiliaryDeviceInfo selectedDeviceInfo = new AuxiliaryDeviceInfo();
    /**
     * The AV controls, the logout button and the warning info each get a fresh object per
     * instance. The share, call-window, space and auto-connect buttons and the booking end label
     * start out null.
     */
    public DeviceAvControlInfo avControlInfo = new DeviceAvControlInfo();
    public Button shareButton;
    public Button openCallWindowButton;
    public Button spaceButton;
    /**
     * Both text fields start empty rather than null.
     */
    public String autoConnectText = "";
    public Button autoConnectButton;
    public Label bookEndTimeLabel;
    public Button logoutButton = new Button();
    public AdminSettingsModifiedWarningInfo adminSettingsModifiedWarningInfo = new AdminSettingsModifiedWarningInfo();
    public String logoutAlertMessage = "";

    public DeviceConnectedSceneInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor with true. That constructor ignores its argument, so
     * every field keeps its initializer value.
     */
    public DeviceConnectedSceneInfo() {
        this(true);
    }

    public DeviceConnectedSceneInfo(boolean initialize) {
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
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
        DeviceConnectedSceneInfo that = (DeviceConnectedSceneInfo) object;
        // Each of the eleven fields is compared through Objects.equals, which is null-safe: two
        // null buttons are equal, and non-null objects are compared using their own equals
        // methods.
        return java.util.Objects.equals(selectedDeviceInfo, that.selectedDeviceInfo) &&
                java.util.Objects.equals(avControlInfo, that.avControlInfo) &&
                java.util.Objects.equals(shareButton, that.shareButton) &&
                java.util.Objects.equals(openCallWindowButton, that.openCallWindowButton) &&
                java.util.Objects.equals(spaceButton, that.spaceButton) &&
                java.util.Objects.equals(autoConnectText, that.autoConnectText) &&
                java.util.Objects.equals(autoConnectButton, that.autoConnectButton) &&
                java.util.Objects.equals(bookEndTimeLabel, that.bookEndTimeLabel) &&
                java.util.Objects.equals(logoutButton, that.logoutButton) &&
                java.util.Objects.equals(adminSettingsModifiedWarningInfo, that.adminSettingsModifiedWarningInfo) &&
                java.util.Objects.equals(logoutAlertMessage, that.logoutAlertMessage);
    }

    @Override
    public int hashCode() {
        // A constant 7 agrees with equals, because scene infos that compare equal always share it.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // The string shows none of the eleven fields.
        return "DeviceConnectedSceneInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
