/*
 * What the AI assistant panel is opened for.
 */
package com.daltadex.teams.ui.aiassistant

enum class AiAssistantActionType { OpenAIAssistantForMessage }
