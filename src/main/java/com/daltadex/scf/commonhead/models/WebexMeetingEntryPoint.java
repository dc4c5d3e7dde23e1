/*
 * The kinds of meeting entry point that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum WebexMeetingEntryPoint {
    CallHistory,
    ChatMessage,
    ContactCard,
    HomeTab,
    ManualDialIn,
    MyPMR
}
