/*
 * Declares the callbacks a message list uses to hand user actions to an implementing screen. These
 * actions include opening links, contact cards and meeting content, and acting on scheduled
 * messages. Each method takes only the identifiers or items its action needs, and screenInfo gives
 * callers a DeviceInfoManager.
 */
package com.daltadex.teams.ui.messages.nativemessages

import com.daltadex.scf.commonhead.models.MessageAckAvatarInfo
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageSendValidationResult
import com.daltadex.scf.commonhead.models.ScheduledMessageDetails
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.util.DeviceInfoManager
import java.util.UUID

/**
 * Callbacks for user actions on messages.
 * */
interface MessageActionsCallback {
    val screenInfo: DeviceInfoManager
    fun openSpaceLink(conversationId: UUID)
    fun openMentionSpaceLink(conversationId: UUID)
    fun openMeetingDetailScreen(meetingId: UUID, eventId:String)
    fun openContactCard(contactId: String)
    fun processWebexTeamsProtocolAction(uriString: String)
    /**
     * The view holder is passed along with the item, so the implementation also receives the row
     * that was acted on.
     */
    fun openMessageActionMenu(messageItem: MessageItem, baseViewHolder: MessageAdapter.BaseViewHolder)
    fun openWebexMeetingLink(uriString: String)
    fun expandThread(messageItem: MessageItem)
    fun openFullAckList(ackParticipantList: List<MessageAckAvatarInfo>)
    /**
     * The source message id is passed along with the quoted one, so both ends of the quote are
     * known to the implementation.
     */
    fun goToQuoteMessage(spaceId: UUID, quotedMessageId: UUID, sourceMessageId: UUID)
    fun playAudioFile(messageId: UUID)
    fun scheduledMessageActions(messageId: UUID, messageActionType: MessageActionType)
    fun editScheduledMessage(scheduledMessageDetails: ScheduledMessageDetails)
    fun updateScheduledMessageTime(scheduledMessageId: UUID)
    fun onMessageSentResult(messageSendValidationResult: MessageSendValidationResult)
    fun openLinkPreview(uriString: String)
    fun saveScrollStateBeforeNavigation()
    fun openMeetingRecordings(meetingTitle:String, containerId: UUID,conversationId:UUID)
    /**
     * gotoTab defaults to null; under Kotlin rules, overriding implementations inherit this
     * default and cannot declare their own.
     */
    fun openMeetingContent(containerId: UUID, conversationId: UUID, isOngoingMeeting: Boolean, gotoTab: MeetingRecapTab? = null)
    fun openInMeetingChat(containerId: UUID, inMeetingChatId: UUID, isOngoingMeeting: Boolean)
}
