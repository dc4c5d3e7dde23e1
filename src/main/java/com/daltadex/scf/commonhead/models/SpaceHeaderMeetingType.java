/*
 * The kinds of space header meeting type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum SpaceHeaderMeetingType {
    AudioCall,
    VideoCall,
    Device,
    Meet,
    ShowMoreMeetings,
    ShareContent,
    Deskphone
}
