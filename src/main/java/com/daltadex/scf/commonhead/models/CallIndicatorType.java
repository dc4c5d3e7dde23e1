/*
 * The kinds of call indicator type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallIndicatorType {
    AudioState,
    RecordingInProgress,
    RecordingPause,
    NetworkError,
    NetworkWarning,
    AiAssistant,
    AINotePaused
}
