/*
 * What the AI assistant panel is opened for: a conversation's messages, or a call's AI note (open
 * the assistant, summarize for the user, after a step away or a practice session).
 */
package com.daltadex.teams.ui.aiassistant

enum class AiAssistantActionType {
    OpenAIAssistantForMessage,
    OpenAiAssistant,
    SummarizeForMe,
    SummarizeForMeWhenBackFromStepAway,
    StartSummaryWhenBackFromPracticeSession
}
