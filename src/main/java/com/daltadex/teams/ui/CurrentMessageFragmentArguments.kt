/*
 * Bundles the ids and flags used to open a message view. Every UUID defaults to NULL_UUID and the
 * shared or forwarded items default to null, so callers set only what applies.
 */
package com.daltadex.teams.ui

import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.ui.sharing.SharedContent
import java.util.UUID

data class CurrentMessageFragmentArguments(
        val conversationId: UUID = NULL_UUID,
        val messageId: UUID = NULL_UUID,
        val rootMessageId: UUID = NULL_UUID,
        val isMessagePeek: Boolean = false,
        val isIMC: Boolean = false,
        val isImcClosed: Boolean = false,
        val containerId: UUID? = NULL_UUID,
        val smsChatId: UUID = NULL_UUID,
        val sharedContent: SharedContent? = null,
        val forwardRecordingContainerItem: ForwardRecordingContainerItem? = null,
        val forwardMessageItem: ForwardMessageItem? = null
)
