/*
 * The kinds of meeting preference item type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingPreferenceItemType {
    AudioVideoJoinOptions,
    AudioConnection,
    MuteInternetOrPhoneAudio,
    SelfVideo,
    CrossLaunch,
    MoveMeeting
}
