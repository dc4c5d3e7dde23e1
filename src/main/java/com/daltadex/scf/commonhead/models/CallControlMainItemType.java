package com.daltadex.scf.commonhead.models;

/**
 * An enumeration of reaction control main item.
 */
public enum CallControlMainItemType {
    /**
     * Default type.
     */
    None,
    /**
     *  Audio, the main menu item opens the audio menu list, pressing the button toggles the local audio mute and unmute.
     */
    Audio,
    /**
     * Static Volume feedback for main menubar
     */
    Volume,
    /**
     * Video, the main menu item opens the video menu list, pressing the button toggles the local video mute and unmute.
     */
    Video,
    /**
     * Share, the main menu item shows share media options for user.
     */
    Share,
    /**
     * Share disabled, the main menu item shows share disabled state.
     */
    ShareDisabled,
    /**
     * Record, the main menu item shows record options for user.
     */
    Record,
    /**
     * Combined RaiseHand and react, the main menu item shows raise hand or react options for user.
     */
    CombinedRaiseHandReactions,
    /**
     * RaiseHand, the main menu item shows raise hand option for user.
     */
    RaiseHand,
    /**
     * RaiseHandDisabled, the main menu item shows raise hand option for user in disabled state.
     */
    RaiseHandDisabled,
    /**
     * Reactions, the main menu item shows reactions option for user.
     */
    Reactions,
    /**
     * ReactionsDisabled, the main menu item shows reactions option for user in disabled state.
     */
    ReactionsDisabled,
    /**
     * Participants is dismissed due to user preferences or meeting policy
     */
    ParticipantsListDisabled,
    /**
     * Policy based participants feature disabled case
     */
    ParticipantsListPolicyDisabled,
    /**
     *  Pause, item brief shows pause or hold current main call.
     */
    Pause,
    /**
     *  Resume, item brief shows resuming or activating main call.
     */
    Resume,
    /**
     *  Retrieve, item brief shows retrieving or resume audio share.
     */
    Retrieve,
    /**
     *  KeyPad, item brief shows keypad to enter DTMF digits.
     */
    Keypad,
    /**
     * More, the main menu item opens the call control list, pressing the button toggles call control items view between expanded and collapsed modes.
     */
    More,
    /**
     * End, item brief shows ending current main call.
     */
    End,
    /**
     * Roster, the main menu item opens the participants roster panel, pressing the button toggles the roster panel between expanded and collapsed modes.
     */
    Roster,
    /**
     * Messages, the main menu item opens the meeting messages panel, pressing the button toggles the messages panel between expanded and collapsed modes.
     */
    Messages,
    /**
     * Messages are dismissed due to user preferences or meeting policy
     */
    MessagesDisabled,
    /**
     * Share content supported by message tool, open the share content panel, pressing the button toggles the share content panel between expanded and collapsed modes.
     */
    Content,
    /**
     * Shared content supported by message tool is dismissed due to user preferences or meeting policy
     */
    ContentDisabled,
    /**
     * Polling.
     */
    Polling,
    /**
     * Polling is dismissed due to user preferences or meeting policy
     */
    PollingDisabled,
    /**
     * Polling is dismissed due to meeting policy
     */
    PollingPolicyDisabled,
    /**
     * AppExtension.
     */
    AppExtension,
    /**
     *  Call assistant item types.
     */
    CallAssistant,
    /**
     *  ClosedCaptionPanel.
     */
    ClosedCaptionPanel,
    /**
     *  { "Label": "", "Type": "ClosedCaption", "IsShowPanel": true|false, "IsInCallShowPanel": true|false }.
     */
    ClosedCaption,
    /**
     * Closed Caption Feature is Enabled while in meeting.
     */
    ClosedCaptionInCall,
    /**
     * Webex assistant.
     */
    WebexAssistant,
    /**
     * Simultaneous Interpretation view.
     */
    SimultaneousInterpretation,
    /**
     * Simultaneous Interpretation control is disabledin in meeting backots.
     */
    SimultaneousInterpretationForISPage,
    /**
     * ConnectAudio.
     */
    ConnectAudio,
    /**
     * Transfer keypad.
     */
    TransferKeypad,
    /**
     * StepAwayOff.
     */
    StepAwayOff,
    /**
     * Transfer.
     */
    Transfer,
    /**
     * BreakoutManagement.
     */
    BreakoutManagement,
    /**
     * StartMeeting.
     */
    StartMeeting,
    /**
     * JoinMeeting.
     */
    JoinMeeting,
    /**
     * ScheduleMeeting.
     */
    ScheduleMeeting,
    /**
     * MorePanels.
     */
    MorePanels,
    /**
     * SelfView.
     */
    SelfView,
    /**
     * DeviceVideoLayout.
     */
    DeviceVideoLayout,
    /**
     * MoveMedia.
     */
    MoveMedia,
    /**
     * DeviceControls.
     */
    DeviceControls,
    /**
     * AiAssistant.
     */
    AiAssistant,
    /**
     * ListeninIn.
     */
    ListeningIn,
    /**
     * Coaching.
     */
    Coaching,
    /**
     * BargeIn.
     */
    BargeIn,
    /**
     * Monitoring.
     */
    Monitoring
}
