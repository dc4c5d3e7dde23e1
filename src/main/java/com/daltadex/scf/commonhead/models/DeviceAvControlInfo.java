/*
 * The paired device's audio and video controls as the core reports them: whether a meeting is
 * about to start or running on the device, and its microphone and camera buttons.
 */
package com.daltadex.scf.commonhead.models;

public class DeviceAvControlInfo {
    public boolean isPremeeting = false;
    public boolean isInmeeting = false;
    public Button audioMuteButton;
    public Button videoMuteButton;
}
