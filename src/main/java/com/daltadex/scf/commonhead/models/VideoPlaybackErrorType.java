/*
 * The kinds of video playback error type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum VideoPlaybackErrorType {
    None
}
