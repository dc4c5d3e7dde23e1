/*
 * The kinds of participant avatar indicator type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum ParticipantAvatarIndicatorType {
    None,
    Mobile,
    Sharing,
    PersonalDevice,
    StereoDevice
}
