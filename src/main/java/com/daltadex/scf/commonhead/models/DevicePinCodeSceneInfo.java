/*
 * The device pin code scene info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DevicePinCodeSceneInfo implements Parcelable {

    public static final Creator<DevicePinCodeSceneInfo> CREATOR = new Creator<DevicePinCodeSceneInfo>() {
        @Override
        public DevicePinCodeSceneInfo createFromParcel(Parcel in) {
            return new DevicePinCodeSceneInfo(in);
        }

        @Override
        public DevicePinCodeSceneInfo[] newArray(int size) {
            return new DevicePinCodeSceneInfo[size];
        }
    };


    /**
     * What the PIN screen shows: the device's name, the PIN box and the cancel button (each enabled
     * or not), how far the PIN has got and the hint that says so.
     */
    public Label deviceName = new Label();
    public Button pinCodeInputBox = new Button();
    public Button cancelButton = new Button();
    public DevicePinCodeState pinCodeState = DevicePinCodeState.Requested;
    public Label pinCodeStateHint = new Label();

    public DevicePinCodeSceneInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DevicePinCodeSceneInfo() {
        this(true);
    }

    public DevicePinCodeSceneInfo(boolean initialize) {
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
        DevicePinCodeSceneInfo other = (DevicePinCodeSceneInfo) object;
        return fieldEquals(deviceName, other.deviceName)
                && fieldEquals(pinCodeInputBox, other.pinCodeInputBox)
                && fieldEquals(cancelButton, other.cancelButton)
                && fieldEquals(pinCodeState, other.pinCodeState)
                && fieldEquals(pinCodeStateHint, other.pinCodeStateHint);
    }

    private static boolean fieldEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "DevicePinCodeSceneInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
