/*
 * The button in the assistant panel's header: Settings in a meeting, Clear in a conversation.
 */
package com.daltadex.teams.ui.aiassistant

import com.daltadex.scf.commonhead.models.Button

enum class AiAssistantHeaderButtonType { Settings, Clear }

data class AiAssistantHeaderButton(val type: AiAssistantHeaderButtonType, val button: Button)
