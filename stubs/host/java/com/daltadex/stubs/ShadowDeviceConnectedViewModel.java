/*
 * Stands in for the native device connected view model: the room device the app pairs with and the
 * core's link to it are not rebuilt. The paired device is the one named under PAIRED_DEVICE in the
 * app's preferences (pairing itself, by sound or PIN, is the core's); with none, nothing is paired.
 * Each instance keeps the device's state as the user changes it: the volume, the microphone and the
 * camera, sharing, the space bound to the device and auto-connect; disconnecting ends the pairing.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.models.DeviceConnectedSceneInfo;
import com.daltadex.scf.commonhead.models.DeviceVolumeControlBar;
import com.daltadex.scf.commonhead.viewmodels.IDeviceConnectedViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IDeviceConnectedViewModel.class)
public class ShadowDeviceConnectedViewModel
{
    public static final String PAIRED_DEVICE = "paired_device";

    private int volume = 50;
    private boolean audioOn = true;
    private boolean videoOn = true;
    private boolean sharing = false;
    private String spaceId = "";
    private boolean autoConnect = false;
    private boolean disconnected = false;

    private String deviceName()
    {
        return disconnected ? "" : ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).getString(PAIRED_DEVICE, "");
    }

    private static Button button(String text, boolean on)
    {
        Button button = new Button();
        button.text = text;
        button.buttonState = on ? ButtonState.On : ButtonState.Off;
        return button;
    }

    @Implementation
    protected DeviceConnectedSceneInfo getDeviceConnectedInfoNative()
    {
        String name = deviceName();
        if (name.isEmpty()) return null;
        DeviceConnectedSceneInfo info = new DeviceConnectedSceneInfo();
        info.selectedDeviceInfo.deviceId = name;
        info.selectedDeviceInfo.deviceName = name;
        info.avControlInfo.isPremeeting = true;
        info.avControlInfo.audioMuteButton = button("Microphone", audioOn);
        info.avControlInfo.videoMuteButton = button("Camera", videoOn);
        info.shareButton = button(sharing ? "Stop sharing" : "Share screen", !sharing);
        info.spaceButton = button(spaceId.isEmpty() ? "Add a space" : "Remove the space", spaceId.isEmpty());
        info.autoConnectText = "Connect automatically";
        info.autoConnectButton = button("", autoConnect);
        return info;
    }

    @Implementation
    protected DeviceVolumeControlBar getDeviceVolumeControlBarNative()
    {
        if (deviceName().isEmpty()) return null;
        DeviceVolumeControlBar bar = new DeviceVolumeControlBar();
        bar.deviceVolumeLevel = volume;
        return bar;
    }

    @Implementation
    protected void setVolumeLevelNative(int level) { volume = level; }

    @Implementation
    protected void muteAudioNative() { audioOn = !audioOn; }

    @Implementation
    protected void muteVideoNative() { videoOn = !videoOn; }

    @Implementation
    protected void toggleShareNative() { sharing = true; }

    @Implementation
    protected void stopWirelessShareNative() { sharing = false; }

    @Implementation
    protected boolean toggleSpaceNative()
    {
        boolean pick = spaceId.isEmpty();
        spaceId = "";
        return pick;
    }

    @Implementation
    protected void bindSpaceNative(String roomId) { spaceId = roomId; }

    @Implementation
    protected String getJoinableCallIdOnPairedDeviceNative() { return ""; }

    @Implementation
    protected void disconnectDeviceNative()
    {
        disconnected = true;
        ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).edit().remove(PAIRED_DEVICE).commit();
    }

    @Implementation
    protected void setAlwaysUltrasoundPairNative(boolean on) { autoConnect = on; }
}
