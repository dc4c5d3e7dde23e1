package com.daltadex.scf.commonhead.models;

/**
 * An enumeration of reaction control button types.
 */
public enum ButtonControlType {
    /**
     * Default type.
     */
    Unknown,
    /**
     * Mute local audio media. The button is a push button. Pressing the button toggles local audio mute and unmute.
     */
    AudioMuted,
    /**
     * Show volume level indicator in speaker phone mode. The button is a push button. Press the button to hide and show the volume level indicator.
     */
    VolumeControl,
    /**
     * Mute local video media. The button is a push button. Pressing the button toggles local video mute and unmute.
     */
    VideoMuted,
    /**
     * Share media to other participants. The button is a pop-up button. Tapping the button offers the user share media options.
     */
    Share,
    /**
     * Show AI assistant panel. The button is a push button. Tapping the button toggles the AI assistant panel between expanded and collapsed modes.
     */
    AiAssistant,
    /**
     * Show participants roster list for common status. The button is a push button. Tapping the button toggles the roster panel between expanded and collapsed modes.
     */
    Roster,
    /**
     * Show far end camera control panel on the far-end control panel. Support more operations such as VCR and camera.
     */
    FarEndCameraControl,
    /**
     * The button opens the webview panel for app extension function.
     */
    AppExtension,
    /**
     * Show chat message list which includes public and private chat messages within the current meeting. The button is a push button. Tapping the button toggles the messages panel between expanded and collapsed modes.
     */
    Messages,
    /**
     * Show the raise hand panel so user can raise/lower hand during the call or meeting.
     */
    RaiseHand,
    /**
     * Show reactions panel so a user can respond to call by showing emojis.
     */
    Reaction,
    /**
     * Show the 'more' overlay panel which includes global windows and settings for call controls.
     */
    More,
    /**
     * End call, to close breakout session or leave meeting.
     */
    EndCall,
    /**
     * Lock Current breakout session. The button is a push button. Pressing the button lock the session.
     */
    Lock,
    /**
     * Unlock Current breakout session. The button is a push button. Pressing the button unlock the session.
     */
    Unlock,
    /**
     * AuxVolumeUp.
     */
    AuxVolumeUp,
    /**
     * AuxVolumeDown.
     */
    AuxVolumeDown,
    /**
     * StartRecord.
     */
    StartRecord,
    /**
     * StopRecord.
     */
    StopRecord,
    /**
     * PauseRecord.
     */
    PauseRecord,
    /**
     * ResumeRecord.
     */
    ResumeRecord,
    /**
     * StartLocalRecord.
     */
    StartLocalRecord,
    /**
     * StopLocalRecord.
     */
    StopLocalRecord,
    /**
     * PauseLocalRecord.
     */
    PauseLocalRecord,
    /**
     * ResumeLocalRecord.
     */
    ResumeLocalRecord,
    /**
     * ShowFirstTimeRecord.
     */
    ShowFirstTimeRecord,
    /**
     * RecordSettings.
     */
    RecordSettings,
    /**
     * MoveCallOut.
     */
    MoveCallOut,
    /**
     * MoveCallIn.
     */
    MoveCallIn,
    /**
     * Pull call, bring call to current endpoint.
     */
    PullCall,
    /**
     * AddGuest.
     */
    AddGuest,
    /**
     * AddGuestToWebexMeeting.
     */
    AddGuestToWebexMeeting,
    /**
     * Dialpad.
     */
    Dialpad,
    /**
     * Hold
     */
    Hold,
    /**
     * Resume.
     */
    Resume,
    /**
     * SwapCamera.
     */
    SwapCamera,
    /**
     * SwitchToAudio.
     */
    SwitchToAudio,
    /**
     * SwitchToVideo.
     */
    SwitchToVideo,
    /**
     * Transfer.
     */
    Transfer,
    /**
     * Merge.
     */
    Merge,
    /**
     * AddPerson.
     */
    AddPerson,
    /**
     * ClosedCaption.
     */
    ClosedCaption,
    /**
     * WebexAssistant.
     */
    WebexAssistant,
    /**
     * ShareWhiteboard.
     */
    ShareWhiteboard,
    /**
     * Audio connection for PSTN.
     */
    PstnAudioConnection,
    /**
     * Pop-up more function windows.
     */
    PopOut,
    /**
     * StopShareScreen.
     */
    StopShareScreen,
    /**
     * Show audio settings panels.
     */
    AudioSettings,
    /**
     * Show video settings.
     */
    VideoSettings,
    /**
     * Show virtual background settings panel.
     */
    ChangeVirtualBackground,
    /**
     * Show media statistics information panels for current call.
     */
    ShowStatistics,
    /**
     * Show audio sampling panel.
     */
    AudioSampling,
    /**
     * Show audio options panels.
     */
    AudioOptions,
    /**
     * SpeakerMicrophoneSettings.
     */
    SpeakerMicrophoneSettings,
    /**
     * CameraSettings.
     */
    CameraSettings,
    /**
     * Park.
     */
    Park,
    /**
     * Retrieve.
     */
    Retrieve,
    /**
     * Escalation power up. Granting host was accepted after escalation call was accepted.
     */
    EscalationPowerUp,
    /**
     * Escalation invite other to join and quick start meeting.
     */
    EscalationInviteAndMeet,
    /**
     * Escalation alert host/cohost to join now or later.
     */
    EscalationAlertJoinNow,
    /**
     * Leave session button.
     */
    LeaveSession,
    /**
     * MoveToMobile.
     */
    MoveToMobile,
    /**
     * WhiteBoardStopShare.
     */
    WhiteBoardStopShare,
    /**
     * StepAway.
     */
    StepAway,
    /**
     * StepAwayOff.
     */
    StepAwayOff,
    /**
     * StopLiveStreaming.
     */
    StopLiveStreaming,
    /**
     * DeviceControls.
     */
    DeviceControls,
    /**
     * To accept the transfer and invite the participant and dismiss from analog phone.
     */
    CompleteTransfer,
    /**
     * PauseAINote.
     */
    PauseAINote,
    /**
     * ResumeAINote.
     */
    ResumeAINote
}
