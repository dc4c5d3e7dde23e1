/*
 * The kinds of assistant ftestate type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantFTEStateType {
    None,
    InMeeting
}
