/*
 * Lists the areas a reported issue can belong to, grouped by product prefix: sign-in, messaging,
 * meeting, calling, insights and integrations, whiteboard, other and webinar. NA comes first and
 * Other comes last. Each constant's ordinal follows declaration order, so adding a constant in the
 * middle shifts the ordinal of every constant after it.
 */
package com.daltadex.scf.commonhead.models;

public enum IssueAreaType {
    /**
     * NA is declared first, so its ordinal is 0.
     */
    NA,
    SignInIssueWithThirdParty,
    SignUpIssueWithThirdParty,
    OrganizationBlockedSignIn,
    UnableToSignIn,
    DidNotReceiveActivationEmail,

    /**
     * These messaging entries come before the space-group comment, so they sit outside that group.
     */
    MessagingIssueProfileAndStatus,
    MessagingIssueSearch,

    // issue type under space
    MessagingIssueSendingAMessage,
    MessagingIssueLoadingMessages,
    MessagingIssueMeetingRecording,
    MessagingIssueCreatingASpace,

    // issue type under meeting
    MeetingIssueJoining,
    MeetingIssueScheduling,
    MeetingIssueAudio,
    MeetingIssueVideo,
    MeetingIssueSharingContent,
    MeetingIssueAppsIntegrations,
    MeetingIssueEndedUnexpectedly,

    CallingIssueAudio,
    CallingIssueVideo,
    CallingIssueConnectivity,
    CallingIssueSharingContent,
    CallingIssueVoicemail,
    CallingIssueCallDropped,

    InsightsAndIntegrationsIssueAppsInMeetings,
    InsightsAndIntegrationsIssueAppsInSpaces,
    InsightsAndIntegrationsIssueFilesAndLinkedFolders,
    InsightsAndIntegrationsIssueBots,

    WhiteboardIssueInTool,
    WhiteboardIssueInManager,
    WhiteboardIssueInSharing,
    WhiteboardIssueInLoading,

    OtherIssueConnectivity,
    OtherIssueAccessibility,
    OtherIssueAppPerformance,
    OtherIssueNotification,
    OtherIssueConnectingToDevice,

    WebinarIssueJoining,
    WebinarIssueAudio,
    WebinarIssueVideo,
    WebinarIssueScheduling,
    WebinarIssueContentSharing,
    WebinarIssueWebcast,
    WebinarIssuePracticeSession,
    WebinarIssueOther,

    /**
     * These two webinar entries follow WebinarIssueOther instead of being listed with the other
     * webinar constants.
     */
    WebinarIssueAppsAndIntegrations,
    WebinarIssueEndedUnexpectedly,
    /**
     * Other is the last constant, and the semicolon closes the constant list.
     */
    Other;


}
