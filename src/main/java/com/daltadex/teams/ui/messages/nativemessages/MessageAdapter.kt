/*
 * The rows of the conversation's message list, read from the conversation's view model: a date
 * banner, a message waiting for its send time (reschedule, edit, delete, send now), or a message (its sender, time and text or its code view's blocks, and the files, GIFs and link previews it shares
 * in its content list, whose image rows share one NativeImageViewModel: it gives them the list's
 * width to size their images by), and its reactions (a tap on one adds or takes back the user's). Tapping and holding a message opens its actions through the
 * screen's MessageActionsCallback; the row the menu is for stays marked until the menu closes. A message asked for (from a link, a search) is highlighted once it is drawn.
 * A meeting of the space that has ended shows as its card, whose buttons (its recordings, its summary) go to the
 * screen's MeetingRecordingActions.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.TranslationStatus
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.ModelConstants
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageReaction
import com.daltadex.scf.commonhead.models.MessagesListRow
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.ScheduledMessageDetails
import com.daltadex.teams.R
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.databinding.ListItemMessageDateBannerBinding
import com.daltadex.teams.databinding.ListItemMessageMeetingContentBinding
import com.daltadex.teams.databinding.ListItemMessageTextBinding
import com.daltadex.teams.databinding.ListItemScheduledMessageBinding
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingViewModel
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingItem
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecordingItemView
import com.daltadex.teams.ui.messages.ConversationFilesViewModel
import com.daltadex.teams.ui.messages.MessageViewModel
import com.daltadex.teams.ui.messages.messagehighlights.ClickedHighlightsEventTracker
import com.daltadex.teams.ui.messages.messagehighlights.MessageHighlightsViewModel
import com.daltadex.teams.ui.messages.nativemessages.codeview.MessageCodeViewAdapter
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.EmojiPickerBottomSheet
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.imagehandling.NativeImageViewModel
import com.daltadex.teams.ui.messages.nativemessages.model.MessageContentItem
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.nativemessages.model.MessageReactionItem
import com.daltadex.teams.ui.settings.PerUserSettings
import com.daltadex.teams.ui.settings.toolkitThemeType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import java.util.Date
import java.util.UUID

class MessageAdapter private constructor(
    private val context: Context,
    private val messageViewModel: MessageViewModel,
    private val callback: MessageActionsCallback,
    private val avatarViewModel: AvatarViewModel,
    private val isDisableGifAnimation: Boolean,
    private val meetingRecordingActions: MeetingRecordingActions,
) : RecyclerView.Adapter<MessageAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class MessageTextViewHolder(val binding: ListItemMessageTextBinding) : BaseViewHolder(binding.root)

    class MessageDateBannerViewHolder(val binding: ListItemMessageDateBannerBinding) : BaseViewHolder(binding.root)

    class ScheduledMessageViewHolder(val binding: ListItemScheduledMessageBinding) : BaseViewHolder(binding.root)

    class MeetingContentViewHolder(val binding: ListItemMessageMeetingContentBinding, val card: ComposeView) : BaseViewHolder(binding.root)

    /** Given to each row's view, so the screen's accessibility order covers the rows. */
    var accessibilityDelegate: View.AccessibilityDelegate? = null

    /** The row that spoken navigation lands on first: the newest message. */
    val messagePositionToFocusOn: Int
        get() = itemCount - 1

    private val nativeImageViewModel = NativeImageViewModel()
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        list = recyclerView
    }

    private var selectedPosition = RecyclerView.NO_POSITION
    private var highlightedMessageId: UUID? = null

    override fun getItemCount(): Int = messageViewModel.getMessageListRowSize()

    fun getItem(position: Int): MessagesListRow? = messageViewModel.messageListRow.getOrNull(position)

    fun getItemPositionById(messageId: UUID): Int = messageViewModel.getMessagePositionById(messageId)

    fun highlightMessage(messageId: UUID) {
        highlightedMessageId = messageId
        getItemPositionById(messageId).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    fun removeSelectedBackgroundColor() {
        val old = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
    }

    override fun getItemViewType(position: Int): Int = getItem(position)?.let {
        if (it.type == MessagesListRowType.Message && it.messageDetails.meetingContainerInfo?.containerId.let { id -> id != null && id != ModelConstants.EMPTY_UUID }) MEETING_CONTENT
        else it.type.ordinal
    } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MessagesListRowType.DateBanner.ordinal) {
            MessageDateBannerViewHolder(ListItemMessageDateBannerBinding.inflate(inflater, parent, false))
        } else if (viewType == MessagesListRowType.ScheduledMessage.ordinal) {
            ScheduledMessageViewHolder(ListItemScheduledMessageBinding.inflate(inflater, parent, false))
        } else if (viewType == MEETING_CONTENT) {
            val binding = ListItemMessageMeetingContentBinding.inflate(inflater, parent, false)
            MeetingContentViewHolder(binding, ComposeView(parent.context).also { (binding.meetingContentCardLayout.root as ViewGroup).addView(it) })
        } else {
            MessageTextViewHolder(ListItemMessageTextBinding.inflate(inflater, parent, false).apply {
                messageContentList.layoutManager = LinearLayoutManager(parent.context)
                messageCodeBlock.layoutManager = LinearLayoutManager(parent.context)
                reactionsList.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            })
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val row = getItem(position) ?: return
        holder.itemView.setAccessibilityDelegate(accessibilityDelegate)
        when (holder) {
            is MessageDateBannerViewHolder -> {
                holder.binding.message = row
                holder.binding.bannerPill.text = row.bannerName()
            }
            is MessageTextViewHolder -> bindMessage(holder, MessageItem(row), position)
            is ScheduledMessageViewHolder -> bindScheduledMessage(holder, row.scheduledMessageDetails)
            is MeetingContentViewHolder -> {
                holder.binding.message = MessageItem(row)
                holder.binding.executePendingBindings()
                holder.binding.messageHeader.senderName.text = row.messageDetails.senderName
                holder.binding.messageHeader.messageTime.text = DateFormat.getTimeFormat(context).format(Date(row.messageDetails.publishedTime))
                val item = MeetingRecordingItem(row.messageDetails.meetingContainerInfo, false)
                holder.card.setContent {
                    WebexTeamsTheme(themeType = toolkitThemeType) { MeetingRecordingItemView(item, remember { FocusRequester() }, emptyList(), true,
                        meetingRecordingActions::openMeetingContent, meetingRecordingActions::onRecordingOptionClicked,
                        meetingRecordingActions::onMeetingMessagesButtonClicked, meetingRecordingActions::onMeetingRecordingsButtonClicked) }
                }
            }
        }
    }

    /** A message waiting for its send time: its text and time, and what the user may do with it. */
    private fun bindScheduledMessage(holder: ScheduledMessageViewHolder, details: ScheduledMessageDetails) {
        val id = details.scheduledMessageId
        val sendTime = Date(details.sendTime)
        holder.binding.scheduledMessageTime.text = context.getString(R.string.scheduled_message_time,
            DateFormat.getMediumDateFormat(context).format(sendTime) + " " + DateFormat.getTimeFormat(context).format(sendTime))
        holder.binding.scheduledMessageText.text = details.messageText
        holder.binding.scheduledMessageReschedule.setOnClickListener { callback.updateScheduledMessageTime(id) }
        // The composer takes the message's text before the core takes it off the schedule.
        holder.binding.scheduledMessageEdit.setOnClickListener {
            callback.editScheduledMessage(details)
            callback.scheduledMessageActions(id, MessageActionType.EditScheduledMessage)
        }
        holder.binding.scheduledMessageDelete.setOnClickListener { callback.scheduledMessageActions(id, MessageActionType.DeleteScheduledMessage) }
        holder.binding.scheduledMessageSendNow.setOnClickListener { callback.scheduledMessageActions(id, MessageActionType.SendNow) }
    }

    private fun bindMessage(holder: MessageTextViewHolder, item: MessageItem, position: Int) {
        val details = item.messagesListRow.messageDetails
        // The row's binding shows what the message has (picture, text, thread line, cards) and
        // hands a long press on any of its parts to the actions menu.
        item.senderAvatar = avatarViewModel.getContactAvatarByUuid(details.contactId, ImageSize.Small)
        holder.binding.message = item
        val longClickListener = View.OnLongClickListener {
            selectedPosition = holder.bindingAdapterPosition
            holder.itemView.isSelected = true
            callback.openMessageActionMenu(item, holder)
            true
        }
        holder.binding.messageLongClickListener = longClickListener
        // A message the service could not take shows Retry: it opens the message's actions (send again, cancel sending).
        holder.binding.messageResendClickListener = View.OnClickListener { longClickListener.onLongClick(it) }
        // The image rows size their images by the width of the list's rows, once the list has one.
        list?.width?.takeIf { it > 0 }?.let { nativeImageViewModel.knownWidth = it.toFloat(); nativeImageViewModel.knownReplyMessageWidth = it.toFloat() }
        val contents = details.sharedContents.orEmpty().map { MessageContentItem(details.messageId, it, item.isMessageReply(), nativeImageViewModel) }
        holder.binding.messageContentList.adapter =
            if (contents.isEmpty()) null else MessageContentAdapter(contents, isDisableGifAnimation, callback, longClickListener)
        holder.binding.messageCodeBlock.adapter = if (item.codeBlocks.isEmpty()) null
            else MessageCodeViewAdapter(item.codeBlocks, { callback.goToQuoteMessage(item.spaceId, it, item.messageId()) }, longClickListener)
        val reactions = details.reactions.orEmpty().map { MessageReactionItem(context, it, false) }
        holder.binding.reactionsList.adapter = if (reactions.isEmpty()) null else MessageReactionAdapter(
            reactions + MessageReactionItem(context, MessageReaction(), true),
            { emoji -> (callback as? ReactionEvent)?.onReaction(EmojiPickerBottomSheet.ReactionResult(details.messageId.toString(), emoji)) },
            { longClickListener.onLongClick(it) }, longClickListener)
        holder.binding.executePendingBindings()
        holder.binding.messageHeader.senderName.text = details.senderName
        holder.binding.messageHeader.messageTime.text =
            if (details.publishedTime > 0) DateFormat.getTimeFormat(context).format(Date(details.publishedTime)) else ""
        holder.binding.messageHeader.messageFlag.visibility = if (details.isFlagged) View.VISIBLE else View.GONE
        holder.binding.messageText.text = messageViewModel.messageUiStates[details.messageId.toString()]
            .let { (it as? MessageItemState.Success)?.text }
            ?: details.translation?.takeIf { it.status == TranslationStatus.Translated }?.translatedText ?: item.messageText()
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.isActivated = details.messageId == highlightedMessageId
        holder.itemView.contentDescription = context.getString(R.string.message_row_description, details.senderName, item.copyOfMessageText())
    }

    companion object {
        /** The view type of a meeting's card (after the core's row types). */
        private const val MEETING_CONTENT = 100

        /** The adapter of a conversation's list; the screen's other helpers are taken as given. */
        fun init(
            context: Context,
            conversationId: UUID,
            avatarViewModel: AvatarViewModel,
            messageViewModel: MessageViewModel,
            messageActionsViewModel: MessageActionsViewModel,
            callback: MessageActionsCallback,
            conversationFilesViewModel: ConversationFilesViewModel,
            messageHighlightsViewModel: MessageHighlightsViewModel,
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            mobileSettingsViewModel: MobileSettingsViewModel,
            welcomeMessageActions: List<WelcomeMessageAction>,
            meetingRecordingActions: MeetingRecordingActions,
            requestJoinMeetingViewModel: RequestJoinMeetingViewModel,
            cobrandingColorsHelper: CobrandingColorsHelper,
            perUserSettings: PerUserSettings,
            isDisableGifAnimation: Boolean,
            isIMC: Boolean,
            clickedHighlightsEventTracker: ClickedHighlightsEventTracker,
            onTranslationError: () -> Unit,
            isOneOnOne: Boolean,
        ): MessageAdapter = MessageAdapter(context, messageViewModel, callback, avatarViewModel, isDisableGifAnimation, meetingRecordingActions)
    }
}
