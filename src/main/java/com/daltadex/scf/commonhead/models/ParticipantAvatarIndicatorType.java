/*
 * The mark a call participant's avatar carries: on a mobile, on a personal or stereo device, sharing.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantAvatarIndicatorType {
    None, Mobile, PersonalDevice, StereoDevice, Sharing
}
