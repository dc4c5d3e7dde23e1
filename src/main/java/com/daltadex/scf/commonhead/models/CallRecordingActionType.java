/*
 * The kinds of call recording action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum CallRecordingActionType {
    None,
    Play,
    SendMessage
}
