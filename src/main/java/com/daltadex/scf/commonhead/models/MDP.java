/*
 * Enumerates meeting-detail UI actions. These include buttons and links, paired expand and
 * collapse events for each section, RSVP choices for a single meeting or a series, tab selection,
 * and the popout and close controls. Ordinals follow declaration order.
 */
package com.daltadex.scf.commonhead.models;

public enum MDP {
    EditMeetingButton,
    DeleteMeetingButton,
    ViewWebinarButton,

    StartMeetingButton,
    JoinMeetingButton,
    CopyMeetingInfo,
    CopyMeetingLink,
    CopyInviteesButton,
    CopyRoomButton,
    ChatButton,
    ShowAddRoomViewButton,
    AddRoomButton,
    CancelRoomButton,
    SendRoomButton,
    GlobalCallInLink,
    CallingRestrictionLink,
    SpaceTitleLink,

    ContinueTheConversationButton,

    // expand and collapse map for all UI section
    MeetingInfoSectionExpand,
    MeetingInfoSectionCollapse,
    MeetingDetailsSectionExpand,
    MeetingDetailsSectionCollapse,
    RoomsSectionExpand,
    RoomsSectionCollapse,
    ParticipantsExpand,
    ParticipantsCollapse,

    ViewAllInviteesButton,
    // RSVP
    RSVPAcceptSingleMeeting,
    RSVPAcceptSeries,
    RSVPTentativeSingleMeeting,
    RSVPTentativeSeries,
    RSVPDeclineSingleMeeting,
    RSVPDeclineSeries,
    RSVPEditButton,

    PopoutMeetingDetailButton,
    SelectAboutTab,
    SelectRecapTab,
    BannerOpenRecapSummaryButton,
    /**
     * A trailing comma after the last constant is legal in a Java enum.
     */
    CloseMeetingDetailButton,
}
