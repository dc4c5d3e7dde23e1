/*
 * The actions on a conversation's messages. The core's message actions view model says which
 * actions a message offers and carries them out (reply, quote, pin, flag, translate, react, ...);
 * this keeps the conversation they act in and whether the user has acted yet, offers to edit or delete
 * a message's reminder once the core's reminders list holds one, and reports a failed action, a space link to join, and the message an action was
 * carried out on (the conversation's rows and pinned banner are read again then).
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.scf.commonhead.models.ReminderMenuItemType
import com.daltadex.scf.commonhead.models.ReminderRowType
import com.daltadex.scf.commonhead.viewmodels.IMessageActionsViewModel
import com.daltadex.scf.commonhead.viewmodels.IRemindersListViewModel
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.model.DialogMessage
import java.util.UUID

class MessageActionsViewModel(
    private val scfMessageActionsViewModel: IMessageActionsViewModel,
    private val scfRemindersListViewModel: IRemindersListViewModel,
) : ViewModel() {

    /** Whether a space link can be joined, and the alert to confirm it with. */
    data class JoinActionResult(
        val canJoin: Boolean,
        val shouldDisplayAlert: Boolean = false,
        val messageAlert: MessageAlertWithOption = MessageAlertWithOption(),
        val isValidTeamSpace: Boolean = false,
    )

    /** A whiteboard link that was tapped: whether the user may open it, and why not. */
    data class WhiteboardLinkClickActionInfo(val hasAccess: Boolean, val channelUrl: String, val confirmInfo: ConfirmInfo)

    /** The labels of the alert shown when a whiteboard can't be opened. */
    data class ConfirmInfo(val primaryLabel: String, val secondaryLabel: String, val primaryButton: String)

    val hasUserInteraction = MutableLiveData(false)
    val messageActionFailureLiveData = MutableLiveData<DialogMessage>()
    val whiteboardLinkClickActionInfo = MutableLiveData<WhiteboardLinkClickActionInfo>()
    val joinSpaceAction = MutableLiveData<MessagePacket>()
    val messageChanged = MutableLiveData<UUID>()

    /** The actions this screen carries out; others are only logged. */
    val supportedMessageActions: Set<MessageActionType> = MessageActionType.values().toSet()

    private var conversationId: UUID = NULL_UUID
    private var isImcClosed = false

    fun initializeMessageActionsVM(conversationId: UUID, isImcClosed: Boolean) {
        this.conversationId = conversationId
        this.isImcClosed = isImcClosed
    }

    fun setUserInteraction(value: Boolean) {
        hasUserInteraction.value = value
    }

    /** The actions the message offers here (none while the in-meeting chat is closed). */
    fun getMessageActionsEnabled(messageId: UUID, isInThread: Boolean, isCollapsedThreadAllowed: Boolean): List<MessageAction> =
        if (isImcClosed) emptyList()
        else scfMessageActionsViewModel.getMessageActions(conversationId, messageId, isInThread).orEmpty().filter { it.isEnabled }

    fun messageAction(messageId: UUID, action: MessageActionType, messageActionSourceType: MessageActionSourceType) {
        setUserInteraction(true)
        scfMessageActionsViewModel.messageAction(conversationId, messageId, action, messageActionSourceType)
        messageChanged.value = messageId
    }

    /** Translations made on the device, by message: the text and the language it is in. */
    private val localTranslations = HashMap<UUID, Pair<String, String>>()

    fun setLocalTranslation(messageId: UUID, translatedText: String, language: String) {
        localTranslations[messageId] = translatedText to language
    }

    fun toggleReaction(messageId: UUID, emoji: String) {
        setUserInteraction(true)
        scfMessageActionsViewModel.toggleReaction(conversationId, messageId, emoji)
        messageChanged.value = messageId
    }

    fun toggleMessagePin(messageId: UUID, pinAsBanner: Boolean) {
        setUserInteraction(true)
        scfMessageActionsViewModel.toggleMessagePin(conversationId, messageId, pinAsBanner)
        messageChanged.value = messageId
    }

    fun checkIfCanJoinTeamSpace(spaceId: UUID): JoinActionResult = JoinActionResult(canJoin = spaceId.isValidUuid())

    fun joinTeamSpace(spaceId: UUID) {
        joinSpaceAction.value = MessagePacket(spaceId)
    }

    /** Whether the message [targetMessageId] of [spaceId] can be gone to from here. */
    fun canGoToMessage(spaceId: UUID, targetMessageId: UUID, sourceMessageId: UUID): Boolean =
        spaceId == conversationId && targetMessageId.isValidUuid()

    /** Edit and Delete when the message has a reminder, else nothing (the reminder screen opens). */
    fun getReminderMenuItems(messageId: UUID): List<ReminderMenuItem> =
        if (scfRemindersListViewModel.reminderRows.orEmpty().none { it.rowType == ReminderRowType.Reminder && it.messageId == messageId }) emptyList()
        else listOf(reminderMenuItem(ReminderMenuItemType.Edit, "Edit reminder"), reminderMenuItem(ReminderMenuItemType.Delete, "Delete reminder"))

    private fun reminderMenuItem(type: ReminderMenuItemType, label: String) = ReminderMenuItem().apply {
        title = label
        this.label = label
        menuItemType = type
        this.type = type
    }

    fun reminderEntryHasNestedMenu(messageId: UUID): Boolean = getReminderMenuItems(messageId).isNotEmpty()

    fun deleteReminder(messageId: UUID) {
        scfRemindersListViewModel.setReminder(conversationId, messageId, 0)
    }

    fun sendRemindersTelemetry(messageId: UUID, type: ReminderMenuItemType) {
        TeamsLogger.info("MessageActions", "reminder $type on $messageId")
    }

    /** A link of the app's own scheme: a space link opens (joins) the space. */
    fun processWebexTeamsProtocolAction(uriString: String) {
        val spaceId = uriString.substringAfter("space=", "").substringBefore('&')
        runCatching { UUID.fromString(spaceId) }.getOrNull()?.let { joinSpaceAction.value = MessagePacket(it) }
    }

    /** The meeting a personal room link leads to; none is known here. */
    fun handlePMRLink(url: String): UUID = NULL_UUID
}
