/*
 * The kinds of meeting option tab type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MeetingOptionTabType {
    AiAssistant,
    General
}
