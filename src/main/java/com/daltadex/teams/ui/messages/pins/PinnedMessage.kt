/*
 * One row of the pinned messages list, made from a pinned message the core's pinned list reports:
 * who sent it and when, its text (mentions in the accent colour), its attachments, who pinned it,
 * and the row's spoken text.
 */
package com.daltadex.teams.ui.messages.pins

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.FileType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.PinnedListItem
import com.daltadex.teams.R
import com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem
import com.daltadex.teams.ui.avatars.AvatarViewModel
import java.util.UUID

internal data class PinnedMessage(
    val conversationId: UUID,
    val messageId: UUID,
    val senderDisplayName: String,
    val publishedDisplayTime: String,
    val pinnedByDisplayText: String,
    val messageAvatar: LiveData<Avatar>,
    val attachments: List<Attachment>,
    private val text: String,
) {
    /** A file of the message: its name and kind. */
    data class Attachment(val name: String, val fileType: FileType)

    val accessibilityText: String
        get() = "$senderDisplayName, $text, $pinnedByDisplayText"

    /** The message's text, its @mentions in [accentColor]. */
    fun messageText(context: Context, accentColor: Int): CharSequence {
        val spannable = SpannableString(text)
        Regex("@\\S+").findAll(text).forEach {
            spannable.setSpan(ForegroundColorSpan(accentColor), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    companion object {
        fun from(context: Context, item: PinnedListItem, avatarViewModel: AvatarViewModel): PinnedMessage {
            val message = item.message
            return PinnedMessage(
                conversationId = message.conversationId,
                messageId = message.messageId,
                senderDisplayName = message.senderName,
                publishedDisplayTime = DateUtils.formatDateTime(context, message.publishedTime, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH),
                pinnedByDisplayText = context.getString(R.string.pinned_by, item.pinnedByName),
                messageAvatar = avatarViewModel.getContactAvatarByUuid(message.contactId, ImageSize.Small),
                attachments = emptyList(),
                text = MessageTextItem.plainTextOf(message.messageText),
            )
        }
    }
}
