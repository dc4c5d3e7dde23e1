/*
 * Stands in for ML Kit Smart Reply (com.google.mlkit:smart-reply), which the registry here does
 * not serve: the conversation's messages (the local user's and the others', with their times),
 * the client that suggests replies to them, and its result. The replies come from an on-device
 * model that cannot be had here, so the client answers that it has no reply, as the real one does
 * when its model finds none; a conversation with no message from another person gets the same.
 */
package com.google.mlkit.nl.smartreply

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** One message of the conversation the replies are for. */
class TextMessage private constructor(
    val messageText: String,
    val timestampMillis: Long,
    val isLocalUser: Boolean,
    val userId: String,
) {
    companion object {
        @JvmStatic
        fun createForLocalUser(text: String, timestampMillis: Long) = TextMessage(text, timestampMillis, true, "")

        @JvmStatic
        fun createForRemoteUser(text: String, timestampMillis: Long, userId: String) =
            TextMessage(text, timestampMillis, false, userId)
    }
}

class SmartReplySuggestion(val text: String)

class SmartReplySuggestionResult(val status: Int, val suggestions: List<SmartReplySuggestion>) {
    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_NOT_SUPPORTED_LANGUAGE = 1
        const val STATUS_NO_REPLY = 2
    }
}

interface SmartReplyGenerator : java.io.Closeable {
    fun suggestReplies(textMessages: List<TextMessage>): Task<SmartReplySuggestionResult>
}

object SmartReply {
    @JvmStatic
    fun getClient(): SmartReplyGenerator = object : SmartReplyGenerator {
        override fun suggestReplies(textMessages: List<TextMessage>): Task<SmartReplySuggestionResult> =
            Tasks.forResult(SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_NO_REPLY, emptyList()))

        override fun close() = Unit
    }
}
