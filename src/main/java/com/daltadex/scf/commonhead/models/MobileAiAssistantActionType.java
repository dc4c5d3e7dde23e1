/*
 * The kinds of mobile ai assistant action type that the core reports.
 */
package com.daltadex.scf.commonhead.models;

public enum MobileAiAssistantActionType {
    OpenAiAssistant,
    None,
    SummarizeForMe,
    SummarizeForMeWhenBackFromStepAway,
    StartSummaryWhenBackFromPracticeSession
}
