/*
 * Lists the kinds of entries a settings screen can show, with Unknown first so that it holds
 * ordinal 0. Reordering the constants changes every ordinal, which affects any code that stores or
 * compares them by position.
 */
package com.daltadex.scf.commonhead.models;

public enum SettingsItemType {
    Unknown,
    HuntGroup,
    Notifications,
    Appearance,
    About,
    ReportAnIssue,
    SubmitFeedback,
    SendLogs,
    SendCallLogs,
    Devices,
    Calendar,
    Advanced,
    Accounts,
    Calling,
    CallingDisconnected,
    DeveloperOptions,
    Help,
    CustomStatus,
    Availability,
    SignOut,
    Avatar,
    Settings,
    General,
    Audio,
    Video,
    Messages,
    Meetings,
    Calls,
    Privacy,
    WhatsNew,
    Profile,
    AppsAndShortcuts,
    SiriShortcuts,
    CallQueue,
    IntuneDiagnostics,
    InAppPurchaseSubscription,
    Accessibility,
    Whiteboards,
    JoinWebexCommunity,
}
