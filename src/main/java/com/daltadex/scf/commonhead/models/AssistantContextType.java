/*
 * The kinds of assistant context type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum AssistantContextType {
    InMeeting,
    Messaging
}
