/*
 * The kinds of welcome message details button type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WelcomeMessageDetailsButtonType {
    Gif,
    File,
    AddPeople,
    MakeAnAudioCall,
    MakeAVideoCall,
    ScheduleMeeting
}
