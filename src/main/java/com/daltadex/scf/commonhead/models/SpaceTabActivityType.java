/*
 * The kinds of space tab activity type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

/**
 * SpaceTabActivity parcels this type with Parcel.writeValue, which writes an enum as a
 * Serializable by its constant name, so renaming a constant stops a parcel written with the old
 * name from reading back.
 */
public enum SpaceTabActivityType {
    MeetingTranscript,
    MeetingSummary,
    MeetingRecordings,
    MeetingContentAbout,
    MeetingMessages,
    Message,
    People,
    Contact,
    Content,
    CreateSpaceGroup,
    Pins,
    Schedule,
    Info,
    PersistentMeeting,
    WebsiteApp,
    CustomApp,
    Add,
    DropDownList,
    ScreenShare,
    MeetingScheduler,
    MeetingsList,
    MeetingContentPeople,
    MeetingContentDescription,
    MeetingContentInformation,
    MeetingContent,
    AdHocMeetingDetails,
    MeetingRecaps,
    LiveSpaceTranslation,
    CallSummary,
    CallTranscript
}
