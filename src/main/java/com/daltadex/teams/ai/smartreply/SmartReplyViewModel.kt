/*
 * Suggests short replies to the last messages of a conversation with ML Kit Smart Reply, on the
 * device. The screen adds the messages in order (the user's own as local, the others' as remote,
 * each with its time and sender), then asks for replies; the state goes Loading, then Success with
 * the suggestions, or back to Idle when the model has none (or not for this language), or Error.
 */
package com.daltadex.teams.ai.smartreply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltadex.teams.logging.TeamsLogger
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.smartreply.SmartReply
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult
import com.google.mlkit.nl.smartreply.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SmartReplyViewModel : ViewModel() {
    private val _uiState = MutableStateFlow<SmartReplyUiState>(SmartReplyUiState.Idle)
    val uiState: StateFlow<SmartReplyUiState> = _uiState.asStateFlow()

    private val conversation = ArrayList<TextMessage>()
    private val smartReply = SmartReply.getClient()

    fun addLocalUserMessage(text: String, timestampMillis: Long) {
        conversation.add(TextMessage.createForLocalUser(text, timestampMillis))
    }

    fun addRemoteUserMessage(text: String, timestampMillis: Long, userId: String) {
        conversation.add(TextMessage.createForRemoteUser(text, timestampMillis, userId))
    }

    fun clearConversation() {
        conversation.clear()
    }

    fun clearState() {
        _uiState.value = SmartReplyUiState.Idle
    }

    /** Asks for replies to the messages added so far. */
    fun generateSmartReplies() {
        val messages = conversation.toList()
        if (messages.isEmpty()) return
        _uiState.value = SmartReplyUiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = try {
                val result = Tasks.await(smartReply.suggestReplies(messages))
                if (result.status == SmartReplySuggestionResult.STATUS_SUCCESS) {
                    SmartReplyUiState.Success(result.suggestions.map { it.text })
                } else {
                    SmartReplyUiState.Idle
                }
            } catch (e: Exception) {
                TeamsLogger.error(TAG, e, "smart replies failed")
                SmartReplyUiState.Error
            }
        }
    }

    override fun onCleared() {
        smartReply.close()
    }

    companion object {
        private const val TAG = "SmartReply"
    }
}
