package com.daltadex.scf.commonhead.models;

/**
 * An enumeration of reaction control main item icon's type.
 */
public enum CallControlMainItemIconType {
    /**
     * Default type.
     */
    None,
    /**
     * Audio muted media mute by local client.
     */
    AudioSoftMuted,
    /**
     * Audio muted media mute by PPM.
     */
    AudioHardMuted,
    /**
     * Audio is unmuted.
     */
    AudioUnmuted,
    /**
     * Audio is unmuted with optimize music mode.
     */
    AudioUnmutedWithMusicMode,
    /**
     * Audio is unmuted with optimize MyVoice mode.
     */
    AudioUnmutedWithOptimizeMyVoice,
    /**
     * Audio is unmuted with optimize AllVoice mode.
     */
    AudioUnmutedWithOptimizeAllVoice,
    /**
     * Audio is muted with optimize MyVoice mode.
     */
    AudioMutedWithOptimizeMyVoice,
    /**
     * Audio is muted with optimize AllVoice mode.
     */
    AudioMutedWithOptimizeAllVoice,
    /**
     * Audio is disabled.
     */
    AudioDisabled,
    /**
     * Stand for volume level 1.
     */
    AudioVolume1,
    /**
     * Stand for volume level 2.
     */
    AudioVolume2,
    /**
     * Stand for volume level 3.
     */
    AudioVolume3,
    /**
     * Stand for volume level 4.
     */
    AudioVolume4,
    /**
     * Stand for volume level 5.
     */
    AudioVolume5,
    /**
     * Stand for volume level 6.
     */
    AudioVolume6,
    /**
     * Stand for volume level 7.
     */
    AudioVolume7,
    /**
     * Stand for volume level 8.
     */
    AudioVolume8,
    /**
     * Stand for volume level 9.
     */
    AudioVolume9,
    /**
     * Stand for volume level 10.
     */
    AudioVolume10,
    /**
     * Video muted type.
     */
    VideoMuted,
    /**
     * Video unmuted type.
     */
    VideoUnmuted,
    /**
     * Video disabled type.
     */
    VideoDisabled,
    /**
     * End type.
     */
    End,
    /**
     * EndInBreakoutSession type.
     */
    EndInBreakoutSession,
    /**
     * 'More' on.
     */
    MoreOn,
    /**
     * 'More' off.
     */
    MoreOff,
    /**
     * Unread 'More' off.
     */
    UnreadMoreOff,
    /**
     * Message.
     */
    Message,
    /**
     * Unread in meeting chat message.
     */
    UnreadInMeetingChat,
    /**
     * Unread in meeting content message.
     */
    UnreadInMeetingContent,
    /**
     * Content type.
     */
    Content,
    /**
     * Roster type.
     */
    Roster,
    /**
     * Raise hand type.
     */
    RaiseHand,
    /**
     * Lower hand type.
     */
    LowerHand,
    /**
     * LowerHandWithSkinTone.
     */
    LowerHandWithSkinTone,
    /**
     * Reactions type.
     */
    Reactions,
    /**
     * Pause type.
     */
    Pause,
    /**
     * Resume type.
     */
    Resume,
    /**
     * RetrieveType
     */
    Retrieve,
    /**
     * Share type.
     */
    Share,
    /**
     * Record normal type.
     */
    RecordNormal,
    /**
     * Record active type.
     */
    RecordActive,
    /**
     * Recorde pause type.
     */
    RecordPaused,
    /**
     * Record disabled type.
     */
    RecordDisabled,
    /**
     * Volume control type.
     */
    VolumeControl,
    /**
     * Volume control muted type.
     */
    VolumeControlMuted,
    /**
     * Connect audio type.
     */
    ConnectAudio,
    /**
     * ClosedCaption.
     */
    ClosedCaption,
    /**
     * ClosedCaptionPanel.
     */
    ClosedCaptionPanel,
    /**
     * Webex assistant type.
     */
    WebexAssistant,
    /**
     * Simultaneous Interpretation view type.
     */
    SimultaneousInterpretation,
    /**
     * ScfCallControlIconTypeAskForHelp.
     */
    AskForHelp,
    /**
     * Show all sessions type.
     */
    ShowAllSessions,
    /**
     * Keypad type.
     */
    Keypad,
    /**
     * StepAwayOff type.
     */
    StepAwayOff,
    /**
     * Transfer type.
     */
    Transfer,
    /**
     * Breakout meeting managerment.
     */
    BreakoutManagement,
    /**
     * App extension instance.
     */
    AppExtensionInstance,
    /**
     * Polling.
     */
    Polling,
    /**
     * Self view type.
     */
    SelfView,
    /**
     * DeviceVideoLayoutGrid.
     */
    DeviceVideoLayoutGrid,
    /**
     * DeviceVideoLayoutStack.
     */
    DeviceVideoLayoutStack,
    /**
     * DeviceVideoLayoutFocus.
     */
    DeviceVideoLayoutFocus,
    /**
     * DeviceVideoLayoutOverlay.
     */
    DeviceVideoLayoutOverlay,
    /**
     * DeviceVideoLayoutProminent.
     */
    DeviceVideoLayoutProminent,
    /**
     * DeviceVideoLayoutFloating.
     */
    DeviceVideoLayoutFloating,
    /**
     * DeviceVideoLayoutSidebyside.
     */
    DeviceVideoLayoutSidebyside,
    /**
     * DeviceVideoLayoutLargeGallery.
     */
    DeviceVideoLayoutLargeGallery,
    /**
     * DeviceControls.
     */
    DeviceControls,
    /**
     * AiAssistant.
     */
    AiAssistant,
    /**
     * Device controls icon with audio muted.
     */
    DeviceControlsWithAudioMuted,
    /**
     * ListeningIn.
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
     * AudioBroadcast.
     */
    AudioBroadcast
}
