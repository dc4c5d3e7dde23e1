/*
 * Declares four chat-type constants with no fields, constructors or methods.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingChatType {
    Direct,
    Everyone,
    Panelist,
    Attendee,
}
