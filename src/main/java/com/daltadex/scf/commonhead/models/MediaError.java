/*
 * Enumerates media failures grouped by source: general, video, audio and screen share. NoneError
 * marks the absence of an error and Unknown marks an unclassified one. Several audio entries come
 * in capture, playback and combined variants for the same failure. Names are used as they stand,
 * including the Cannt spelling, so code that matches on name strings must use it exactly.
 */
package com.daltadex.scf.commonhead.models;

public enum MediaError {
    // general error
    NoneError,
    Unknown,

    // video error
    VideoCameraFail,
    VideoCameraNotAuthorized,
    VideoCameraNoDevice,
    VideoCameraOccupied,
    VideoCameraRuntimeDie,
    VideoEncodeFailed,
    VideoDecodeFailed,
    VideoRenderGLFailed,
    VideoCameraTimeout,
    VideoCameraSuspended,

    // audio error
    AudioNoCaptureDevice,
    AudioNoPlaybackDevice,
    AudioDeviceNotAuthorized,
    AudioStartCaptureFailed,
    AudioCaptureUnknownIssue,
    AudioStartPlaybackFailed,
    AudioPlaybackUnknownIssue,
    AudioDeviceCanntUse,
    AudioCaptureDeviceCanntUse,
    AudioPlaybackDeviceCanntUse,
    AudioServiceRunOut,
    AudioCanntCaptureFromDevice,
    AudioCanntPlayToDevice,
    /**
     * Session-disconnect reasons are split by cause and, where relevant, by capture versus
     * playback.
     */
    AudioSessionDisconnectedForExclusiveMode,
    AudioSessionDisconnectedForCaptureExclusiveMode,
    AudioSessionDisconnectedForPlaybackExclusiveMode,
    AudioSessionDisconnectedForCaptureFormatChanged,
    AudioSessionDisconnectedForPlaybackFormatChanged,
    AudioSessionDisconnectedForDeviceRemoval,
    AudioSessionDisconnectedForServiceShutdown,
    /**
     * Core-audio errors come in three forms: combined capture and playback, capture only, and
     * playback only.
     */
    AudioCapturePlaybackCoreAudioInitError,
    AudioCaptureCoreAudioInitError,
    AudioPlaybackCoreAudioInitError,
    AudioCapturePlaybackCoreAudioServiceError,
    AudioCaptureCoreAudioServiceError,
    AudioPlaybackCoreAudioServiceError,
    AudioCapturePlaybackCoreAudioActiveClientError,
    AudioPlaybackCoreAudioActiveClientError,
    AudioCaptureCoreAudioActiveClientError,
    AudioSlideFailed,

    // screen share error
    ScreenShareCaptureFail,
    ScreenShareCaptureDisplayPlugOut,
    ScreenShareCaptureNoAppSource,
    ScreenShareSourceNotExist,
    ScreenShareNoSource,
}
