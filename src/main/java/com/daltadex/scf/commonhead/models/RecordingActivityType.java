/*
 * The kinds of recording activity type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum RecordingActivityType {
    ShowInConversation,
    Share,
    OpenInBrowser
}
