/*
 * Stands in for ML Kit Smart Reply (com.google.mlkit:smart-reply), which the registry here does
 * not serve: the conversation's messages (the local user's and the others', with their times),
 * the client that suggests replies to them, and its result. The real replies come from an
 * on-device model that cannot be had here, so the client derives three short replies from the last
 * message when another person sent it: a question ("?") gets "Yes", "No" and "Let me check", and
 * anything else "Thanks", "Sounds good" and "Okay". A conversation whose last message is the local
 * user's (or that is empty) gets no reply, as the real one answers then.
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
        override fun suggestReplies(textMessages: List<TextMessage>): Task<SmartReplySuggestionResult> {
            val last = textMessages.lastOrNull()
            if (last == null || last.isLocalUser) {
                return Tasks.forResult(SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_NO_REPLY, emptyList()))
            }
            val replies = if (last.messageText.trim().endsWith("?")) listOf("Yes", "No", "Let me check")
                else listOf("Thanks", "Sounds good", "Okay")
            return Tasks.forResult(SmartReplySuggestionResult(SmartReplySuggestionResult.STATUS_SUCCESS, replies.map(::SmartReplySuggestion)))
        }

        override fun close() = Unit
    }
}
