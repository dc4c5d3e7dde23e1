/*
 * A message row of the conversation's list as the screen acts on it (its menu, reply, forward,
 * pin, translate): the core's row and the message's ids, text and state read from it. The text
 * row's binding (ListItemMessageTextBinding) reads from it what the row shows: the sender's
 * picture (others' messages), the text with its links, the thread line of a reply, the cards, the
 * content it shares (files, GIFs, link previews: the row's content list), its code view (the
 * blocks of a text that holds code or a quote, drawn instead of the plain text), and which of the
 * row's other parts (reactions, forward, failure, announcement) the message has (the reactions, when it has any; the failure,
 * when the service could not take the user's message, with the row's Retry); the core's rows carry none of the other parts,
 * so they stay hidden. A banner row (new
 * messages, new replies) shows the row's banner name in bold, in the accent colour; a scheduled
 * meeting's row shows the meeting's name and the day and time it was posted.
 */
package com.daltadex.teams.ui.messages.nativemessages.model

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.SpannableString
import android.text.util.Linkify
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.MessagesListRow
import com.daltadex.teams.R
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem
import com.daltadex.teams.ui.views.MentionSpan
import java.text.DateFormat
import java.util.Date
import java.util.UUID

data class MessageItem(val messagesListRow: MessagesListRow) {
    private val details get() = messagesListRow.messageDetails

    /** The conversation (space) the message is in. */
    @get:JvmName("spaceIdValue")
    val spaceId: UUID
        get() = details.conversationId

    fun getSpaceId(): UUID = spaceId

    fun messageId(): UUID = details.messageId

    /** The thread the message belongs to: its parent, or the message itself when it starts one. */
    fun parentMessageId(): UUID = if (isMessageReply()) details.parentMessageId else details.messageId

    fun isMessageReply(): Boolean = details.parentMessageId.isValidUuid()

    fun isPinned(): Boolean = details.isPinned

    fun senderContactId(): UUID = details.contactId

    fun copyOfMessageText(): String = MessageTextItem.plainTextOf(details.messageText)

    fun isTranslationSupported(): Boolean = details.isTranslationSupported

    /** The sender's picture (the list gives it from the avatar view model). */
    var senderAvatar: LiveData<Avatar> = MutableLiveData()

    fun avatar(): LiveData<Avatar> = senderAvatar

    fun isShowAvatar(): Int = visibleIf(!details.isSelfMessage)

    /** The text, its web addresses as links (the row colours them and lets them be tapped), its mentions drawn as such. */
    fun messageText(): Spanned = SpannableString(details.messageText).also { text ->
        Linkify.addLinks(text, Linkify.WEB_URLS)
        details.mentions.orEmpty().filter { it.start >= 0 && it.end in it.start + 1..text.length.toLong() }.forEach {
            val name = text.substring(it.start.toInt(), it.end.toInt())
            text.setSpan(MentionSpan(TeamsApplication.get(), it, name, messageLinkColor()), it.start.toInt(), it.end.toInt(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun isShowMessageText(): Int = visibleIf(details.messageText.isNotEmpty() && codeBlocks.isEmpty())

    fun movementMethod(): MovementMethod = LinkMovementMethod.getInstance()

    fun messageLinkColor(): Int = ContextCompat.getColor(TeamsApplication.get(), R.color.theme_text_accent_normal_value)

    fun isShowThreadLine(): Int = visibleIf(isMessageReply())

    fun threadSideLineBackground(): Drawable? = null

    fun isShowAdaptiveCards(): Int = visibleIf(!details.cards.isNullOrEmpty())

    fun isShowMessageContent(): Int = visibleIf(!details.sharedContents.isNullOrEmpty())

    /** The blocks of the message's code view: none unless its text holds code or a quote. */
    val codeBlocks: List<MessageTextItem> by lazy { MessageTextItem.blocksOf(details.messageText) }

    fun isShowMessageCodeBlock(): Int = visibleIf(codeBlocks.isNotEmpty())

    fun isShowMessageReactions(): Int = visibleIf(!details.reactions.isNullOrEmpty())

    fun isShowFwMsgWithContent(): Int = View.GONE

    fun shouldShowErrorMessage(): Int = visibleIf(details.isSendFailed)

    fun messageStateText(): String = if (details.isSendFailed) TeamsApplication.get().getString(R.string.message_send_failed) else ""

    fun shouldShowAnnounceMessage(): Int = View.GONE

    fun receiveMessageState(): String = ""

    fun bannerName(): String = messagesListRow.bannerName()

    fun bannerTextColor(): Int = messageLinkColor()

    fun bannerTextStyle(): String = "bold"

    fun meetingDisplayName(): String = details.meetingContainerInfo?.containerTitle.orEmpty()

    fun meetingPublishedDate(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(meetingPublished()))

    fun meetingPublishedTime(): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(meetingPublished()))

    private fun meetingPublished(): Long = details.meetingContainerInfo?.publishedTime?.takeIf { it > 0 } ?: details.publishedTime

    private fun visibleIf(shown: Boolean): Int = if (shown) View.VISIBLE else View.GONE
}
