/*
 * The view model of a conversation screen. It keeps the compose bar's state (text, mentions,
 * staged files, quote, voice clip, option panel) through ComposeUiViewModel, and asks the core's
 * message input view model whether this user may upload files here.
 */
package com.daltadex.teams.ui.messages

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.daltadex.scf.commonhead.viewmodels.IMessageInputViewModel
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeAttachment
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeQuote

open class MessageViewModel(private val messageInputVM: IMessageInputViewModel) : ComposeUiViewModel() {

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
