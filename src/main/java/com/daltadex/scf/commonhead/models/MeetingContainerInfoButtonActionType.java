/*
 * The kinds of meeting container info button action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingContainerInfoButtonActionType {
    ContinueTheConversation,
    Messages,
    Recordings,
    Summaries,
    Transcript,
    Start,
    Join,
    Message,
    Undefined
}
