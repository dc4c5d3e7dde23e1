/*
 * The view model of a conversation screen. It keeps the compose bar's state (text, mentions,
 * staged files, quote, voice clip, option panel) through ComposeUiViewModel. When the screen loads
 * its conversation, it reads the conversation's message input from the core's message input view
 * model (read-only or not, the badges it shows) and the input actions the bar offers, and puts them
 * into the compose bar's state.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.MessageInput
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.scf.commonhead.viewmodels.IMessageInputViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeAttachment
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeQuote
import java.util.UUID

open class MessageViewModel(private val messageInputVM: IMessageInputViewModel) : ComposeUiViewModel() {

    var conversationId: UUID = NULL_UUID
        private set

    /** The conversation's message input, as the core last reported it. */
    val messageInput = MutableLiveData<MessageInput>()

    /**
     * Opens the conversation [chatId] (or its thread [rootMessageId], at [messageId]): the compose
     * bar's text starts empty, its badges and read-only state come from the core's message input,
     * its options from the core's input actions. A conversation with a [recipientId] is one to one.
     */
    fun load(
        chatId: UUID,
        rootMessageId: UUID? = null,
        messageId: UUID? = null,
        smsChatId: UUID = NULL_UUID,
        isLegacyWebexChat: Boolean = false,
        recipientId: UUID = NULL_UUID
    ) {
        conversationId = chatId
        val input = messageInputVM.getMessageInput(chatId) ?: MessageInput()
        messageInput.value = input
        updateUiState(
            composeViewUiState.value.copy(
                spaceIndicators = getSpaceIndicators(input, isMessagePeek = false, isOneToOne = recipientId.isValidUuid()),
                isReadOnly = input.isReadOnly,
                isEditMode = false,
                isVoiceClipEnabled = false
            )
        )
        updateComposeOptionListState(getMessageInputActions(), isScheduleSendInSpaceEnabled = false)
    }

    fun getMessageInputActions(): List<MessageInputAction> =
        messageInputVM.getMessageInputActions(conversationId).orEmpty()

    fun canUploadFiles(): Boolean = messageInputVM.canUploadFiles()

    /** Stages a picked file in the compose bar under its address, named by its display name. */
    fun stageFile(context: Context, uri: Uri) {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        val staged = composeAttachmentState.value.orEmpty().filter { it.stagedFileId != uri.toString() }
        updateComposeAttachmentState(staged + ComposeAttachment(stagedFileId = uri.toString(), fileName = name))
    }

    fun removeAttachment(fileId: String) {
        updateComposeAttachmentState(composeAttachmentState.value.orEmpty().filter { it.stagedFileId != fileId })
    }

    fun clearAttachments() {
        updateComposeAttachmentState(emptyList())
    }

    fun setCurrentQuotedMessage(quote: ComposeQuote?) {
        updateComposeQuoteState(quote)
    }
}
