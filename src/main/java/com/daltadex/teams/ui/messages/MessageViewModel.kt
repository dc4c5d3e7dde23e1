/*
 * The view model of a conversation screen. It keeps the compose bar's state (text, mentions,
 * staged files, quote, voice clip, option panel) through ComposeUiViewModel. When the screen loads
 * its conversation, it reads the conversation's message input from the core's message input view
 * model (read-only or not, the badges it shows) and the input actions the bar offers, and puts them
 * into the compose bar's state. It also keeps the conversation's rows (read from the core's
 * message list, and read again after a message is sent or acted on), the message being quoted or
 * edited, the saved scroll position, the staged files and voice clip, and the new-message capsules.
 * A message with a send time picked (scheduleMessageItem) is scheduled through the core's scheduled
 * messages view model, which also says whether the conversation offers scheduled sending.
 */
package com.daltadex.teams.ui.messages

import com.daltadex.teams.ui.messages.nativemessages.AttachmentSink
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.daltadex.teams.appshared.settings.CompressionLevel
import java.net.URLConnection
import android.provider.OpenableColumns
import com.daltadex.teams.TeamsApplication
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.espresso.idling.CountingIdlingResource
import com.daltadex.scf.commonhead.models.ConversationFile
import com.daltadex.scf.commonhead.models.MessageContent
import com.daltadex.scf.commonhead.models.MessageSendValidationResult
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType
import com.daltadex.scf.commonhead.models.MessagesListRow
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.NewButton
import com.daltadex.scf.commonhead.models.QuoteMessage
import com.daltadex.scf.commonhead.viewmodels.IMessagesList
import com.daltadex.scf.commonhead.viewmodels.IMessagesListCallback
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.model.DialogMessage
import com.daltadex.teams.ui.messages.nativemessages.codeview.MessageTextItem
import com.daltadex.teams.ui.messages.nativemessages.IMessageScrollMediator
import com.daltadex.teams.ui.messages.nativemessages.MessageItemState
import com.daltadex.teams.ui.messages.nativemessages.MessagesViewModel
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.nativemessages.model.MessageReferenceHolder
import com.daltadex.teams.ui.messages.nativemessages.model.MessageUnderEdit
import com.daltadex.teams.ui.messages.nativemessages.model.NewButtonTracker
import com.daltadex.teams.ui.messages.nativemessages.model.NewItemsCapsuleTracker
import com.daltadex.teams.ui.messages.nativemessages.model.ScheduleMessageItem
import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.scf.commonhead.models.MessageInput
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.scf.commonhead.viewmodels.IMessageInputViewModel
import com.daltadex.scf.commonhead.viewmodels.IScheduledMessagesViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.ZonedDateTime
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeAttachment
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeQuote
import java.util.UUID

open class MessageViewModel(
    val messageInputVM: IMessageInputViewModel,
    private val scfMessagesList: IMessagesList,
) : ComposeUiViewModel(), MessagesViewModel, KoinComponent {

    private val scfScheduledMessagesVM: IScheduledMessagesViewModel by inject()

    /** The core's message list of the conversation and its metrics. */
    val messagesListVM = MessagesListViewModel(scfMessagesList)

    /** The rows the list shows, oldest first. */
    var messageListRow: List<MessagesListRow> = emptyList()
        private set

    /** Told of each row the list gains, changes or loses, so it can redraw and scroll. */
    var messageScrollMediator: IMessageScrollMediator? = null

    /** The core tells of each change to a conversation's rows (a reply sent in its thread too): the open one's are read again. */
    private val rowsCallback = object : IMessagesListCallback {
        override fun onRowsChanged(conversationId: UUID) {
            if (conversationId == this@MessageViewModel.conversationId) loadAvailableMessages()
        }
    }

    init {
        scfMessagesList.register(rowsCallback)
    }

    override fun onCleared() {
        scfMessagesList.unregister()
        super.onCleared()
    }

    private var rootMessageId: UUID? = null

    final override var conversationId: UUID = NULL_UUID
        private set

    /** The conversation's message input, as the core last reported it. */
    val messageInput = MutableLiveData<MessageInput>()

    /**
     * Opens the conversation [chatId] (or its thread [rootMessageId], at [messageId]): the compose
     * bar's text starts empty, its badges and read-only state come from the core's message input,
     * its options from the core's input actions. A conversation with a [recipientId] is one to one.
     * An SMS chat has no conversation id: its messages are those of [smsChatId].
     */
    fun load(
        chatId: UUID,
        rootMessageId: UUID? = null,
        messageId: UUID? = null,
        smsChatId: UUID = NULL_UUID,
        isLegacyWebexChat: Boolean = false,
        recipientId: UUID = NULL_UUID
    ) {
        conversationId = if (!chatId.isValidUuid() && smsChatId.isValidUuid()) smsChatId else chatId
        this.rootMessageId = rootMessageId?.takeIf { it.isValidUuid() }
        loadAvailableMessages()
        val input = messageInputVM.getMessageInput(conversationId) ?: MessageInput()
        messageInput.value = input
        updateUiState(
            composeViewUiState.value.copy(
                spaceIndicators = getSpaceIndicators(input, isMessagePeek = false, isOneToOne = recipientId.isValidUuid()),
                isReadOnly = input.isReadOnly,
                isEditMode = false,
                // A voice clip goes out as a file, so it is offered where files may be sent.
                isVoiceClipEnabled = !input.isReadOnly && canUploadFiles()
            )
        )
        updateComposeOptionListState(getMessageInputActions(), isScheduleSendInSpaceEnabled = isMessageSchedulingAvailable())
    }

    fun getMessageInputActions(): List<MessageInputAction> =
        messageInputVM.getMessageInputActions(conversationId).orEmpty()

    fun canUploadFiles(): Boolean = messageInputVM.canUploadFiles()

    /**
     * Stages a picked file under its address, named by its display name, in both composers (the
     * compose bar's and the View composer's lists); it is sent with the next message.
     */
    fun stageFile(context: Context, uri: Uri) {
        if (attachmentSink.attachmentCount() >= MAX_FILE_ATTACHMENTS) {
            sendTooManyFilesAlert.value = Unit
            return
        }
        val (name, size) = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) to it.getLong(1) else null
        } ?: (uri.lastPathSegment.orEmpty() to sizeOf(uri.toString()))
        val staged = composeAttachmentState.value.orEmpty().filter { it.stagedFileId != uri.toString() }
        updateComposeAttachmentState(staged + ComposeAttachment(stagedFileId = uri.toString(), fileName = name))
        attachmentSink.putAttachment(uri.toString(), StagedFile(name, uri.toString(), size))
        postAttachments()
    }

    fun removeAttachment(fileId: String) {
        updateComposeAttachmentState(composeAttachmentState.value.orEmpty().filter { it.stagedFileId != fileId })
        removeStagedFile(fileId)
    }

    /** Unstages every file (and the voice clip) in both composers. */
    fun clearAttachments() {
        updateComposeAttachmentState(emptyList())
        stagedVoiceClip = null
        attachmentSink.clearAttachments()
        postAttachments()
    }

    fun setCurrentQuotedMessage(quote: ComposeQuote?) {
        updateComposeQuoteState(quote)
    }
    // ---------------------------------------------------------------- the list's rows

    /**
     * Reads the conversation's rows again; each row added, changed or removed since the last read
     * is announced to the mediator.
     */
    fun loadAvailableMessages() {
        val rows = messagesListVM.getRows(conversationId).filter {
            rootMessageId == null || it.type != MessagesListRowType.Message ||
                it.messageDetails.messageId == rootMessageId || it.messageDetails.parentMessageId == rootMessageId
        }
        val old = messageListRow
        messageListRow = rows
        fun key(row: MessagesListRow): Any? = if (row.type == MessagesListRowType.Message) row.messageDetails.messageId else row.dateText
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = rows.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = key(old[oldPosition]) == key(rows[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == rows[newPosition]
        }, false).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                for (index in position until position + count) messageScrollMediator?.onNotifyAddition(index)
            }
            override fun onRemoved(position: Int, count: Int) {
                repeat(count) { messageScrollMediator?.onNotifyRemove(position) }
            }
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                for (index in position until position + count) messageScrollMediator?.onNotifyUpdate(index)
            }
        })
        // The first message someone else sent since the last read leads the "new messages" capsule until it is seen.
        val arrived = rows.firstOrNull { row ->
            row.type == MessagesListRowType.Message && !row.messageDetails.isSelfMessage && old.none { key(it) == key(row) }
        }
        if (old.isNotEmpty() && arrived != null && newMessagesOrReplyCapsuleTracker.unseen.none { !it.isReply }) {
            val tracker = NewButtonTracker(NewButton().apply { messageIdAfterBanner = arrived.messageDetails.messageId.toString() }, false)
            newMessagesOrReplyCapsuleTracker.unseen.add(tracker)
            onNewMessageButtonFound.value = tracker
        }
        hasTranslatableMessages = rows.any { it.type == MessagesListRowType.Message && it.messageDetails.isTranslationSupported }
        // A newest message that asks for quick replies (a new one since the last read) has smart replies made.
        val newest = rows.lastOrNull { it.type == MessagesListRowType.Message }?.messageDetails
        val oldNewest = old.lastOrNull { it.type == MessagesListRowType.Message }?.messageDetails
        if (newest != null && newest.shouldShowQuickReplyOptions && newest.messageId != oldNewest?.messageId) {
            shouldGenerateSmartReplies.postValue(true)
        }
    }

    /** More rows before the first (older) or after the last are asked for; the core holds them all. */
    fun loadMoreRowsRequest(older: Boolean) = Unit

    fun getMessageListRowSize(): Int = messageListRow.size

    fun getMessagePositionById(messageId: UUID?): Int =
        messageListRow.indexOfFirst { it.type == MessagesListRowType.Message && it.messageDetails.messageId == messageId }

    fun getMessagePositionById(messageId: String): Int = getMessagePositionById(messageId.toUuid())

    fun getLastMessageId(): UUID =
        messageListRow.lastOrNull { it.type == MessagesListRowType.Message }?.messageDetails?.messageId ?: NULL_UUID

    /** The row of a meeting recording, by the recording's id; -1 when none shows it. */
    fun getIndexFromRecordingId(recordingId: String?): Int = messageListRow.indexOfFirst { row ->
        row.messageDetails.meetingContainerInfo.recordings.any { it.recordingId.toString() == recordingId }
    }

    private var lastPosition = -1

    fun setLastPosition(position: Int) {
        lastPosition = position
    }

    private var scrollTarget: UUID? = null

    fun requestToScrollToMessage(messageId: UUID) {
        scrollTarget = messageId
    }

    var lastSeenTime: Long = 0L
    var loadMethodTime: Long = 0L

    @get:JvmName("hasTranslatable")
    var hasTranslatableMessages = false
        private set

    fun hasTranslatableMessages(): Boolean = hasTranslatableMessages

    /** Where the list stood when the screen was left, to come back to it. */
    var uiConfigChangedState: UiConfigChangeState = UiConfigChangeState.EMPTY
        private set

    fun setUiConfigChangedState(state: UiConfigChangeState) {
        uiConfigChangedState = state
    }

    @get:JvmName("referenceHolder")
    val messageReferenceHolder = MessageReferenceHolder()

    fun getMessageReferenceHolder(): MessageReferenceHolder = messageReferenceHolder

    /** The translated (or failed) text of a row, by the row's message id. */
    val messageUiStates = HashMap<String, MessageItemState>()

    fun updateMessageUiState(itemId: String, messageItemState: MessageItemState) {
        messageUiStates[itemId] = messageItemState
        val index = getMessagePositionById(itemId)
        if (index >= 0) messageScrollMediator?.onNotifyUpdate(index)
    }

    // ---------------------------------------------------------------- the conversation's kind

    var isInReplyMode = false
        private set

    fun setInReplyFragment(inReply: Boolean) {
        isInReplyMode = inReply
    }

    private var isInMeetingChat = false
    private var isLegacyInMeetingChat = false
    private var hasBackingSpace = false

    fun setIsInMeetingChat(value: Boolean) {
        isInMeetingChat = value
    }

    fun setLegacyInMeetingChat(value: Boolean) {
        isLegacyInMeetingChat = value
    }

    fun setHasBackingSpace(value: Boolean) {
        hasBackingSpace = value
    }

    var didAddEmbeddedApp = false

    /** Whether the conversation of a one-to-one chat changed; the core keeps it current. */
    fun checkUpdatesForOneToOneConversation() = Unit

    /** Marks the conversation read up to its last message. */
    fun ackConversation() {
        lastSeenTime = System.currentTimeMillis()
    }

    private var markUnreadCalled = false

    fun setMarkUnreadCalled(value: Boolean) {
        markUnreadCalled = value
    }

    // ---------------------------------------------------------------- the user's interaction

    val hasUserInteraction = MutableLiveData(false)

    fun setUserInteraction(value: Boolean) {
        hasUserInteraction.value = value
    }

    /** Set once a message has been sent from this screen. */
    var isLastMessageSent = false

    private var continueDraftReply: ((String) -> Unit)? = null

    fun setContinueDraftReply(action: (String) -> Unit) {
        continueDraftReply = action
    }

    /** What the user is typing, as the core follows it for live typing. */
    fun postLiveMessage(text: String) {
        liveMessage = text
    }

    private var liveMessage = ""

    // ---------------------------------------------------------------- quote, edit, draft

    /** The message the next one quotes. */
    @get:JvmName("quotedMessage")
    @set:JvmName("assignQuotedMessage")
    var currentQuotedMessage: QuoteMessage? = null

    fun createQuoteMessage(messageId: UUID, rows: List<MessagesListRow> = messageListRow): QuoteMessage? =
        rows.firstOrNull { it.type == MessagesListRowType.Message && it.messageDetails.messageId == messageId }
            ?.messageDetails?.let { details ->
                QuoteMessage().apply {
                    this.messageId = details.messageId
                    senderName = details.senderName
                    text = MessageTextItem.plainTextOf(details.messageText)
                    messageToDisplay = text
                }
            }

    @get:JvmName("editMode")
    var isEditMode = false
        private set

    private var messageUnderEdit = MessageUnderEdit()

    private val messageUnderEditLiveData = MutableLiveData<MessageUnderEdit>()

    /** The row whose edit started or ended, for the screen to redraw it. */
    fun isEditMode(): LiveData<MessageUnderEdit> = messageUnderEditLiveData

    /** Starts editing [messageItem]: its text as the user typed it (fences and all) becomes the compose bar's draft. */
    fun editMessage(messageItem: MessageItem): MessageContent {
        isEditMode = true
        messageUnderEdit = MessageUnderEdit(getMessagePositionById(messageItem.messageId()), messageItem.messageId())
        messageUnderEditLiveData.value = messageUnderEdit
        return MessageContent().apply { text = MessageTextItem.typedTextOf(messageItem.messagesListRow.messageDetails.messageText) }
    }

    fun editMessageCancel() {
        resetMessageInputForEdit()
    }

    fun resetMessageInputForEdit() {
        isEditMode = false
        if (messageUnderEdit.rowIndex >= 0) messageUnderEditLiveData.value = messageUnderEdit
        messageUnderEdit = MessageUnderEdit()
    }

    var isDraftRestored = false
        private set

    fun saveDraft(content: MessageContent) {
        if (content.text.isBlank()) drafts.remove(conversationId) else drafts[conversationId] = content
    }

    /** Empties the composer: no draft, no staged files, no quote. */
    fun clearMessageInputUI() {
        clearDraft()
        updateComposeAttachmentState(emptyList())
        stagedVoiceClip = null
        attachmentSink.clearAttachments()
        postAttachments()
        currentQuotedMessage = null
    }

    fun clearDraft() {
        drafts.remove(conversationId)
    }

    /** The saved draft of the conversation (or of the scheduled message [draftId]: its text, as its row has it). */
    fun getDraftInfo(draftId: UUID = conversationId): MessageContent {
        isDraftRestored = true
        return drafts[draftId] ?: messageListRow.firstOrNull { it.scheduledMessageDetails?.scheduledMessageId == draftId }
            ?.let { MessageContent().apply { text = it.scheduledMessageDetails.messageText } } ?: MessageContent()
    }

    /** The mentions of a draft are taken from its text when it fills the compose bar. */
    fun prepareMentions(draft: MessageContent) = Unit

    /** The compose bar's text changed outside the user's typing: its options are read again. */
    fun updateMessageInput() {
        updateComposeOptionListState(getMessageInputActions(), isScheduleSendInSpaceEnabled = isMessageSchedulingAvailable())
    }

    @get:JvmName("inputActions")
    val messageInputActions: List<MessageInputAction> get() = getMessageInputActions()

    val scheduleMessageItem = ScheduleMessageItem()

    fun clearDraftScheduledMessage() {
        scheduleMessageItem.reset()
    }

    /** Whether the core offers scheduled sending in the conversation. */
    fun isMessageSchedulingAvailable(): Boolean = scfScheduledMessagesVM.isMessageSchedulingAvailable(conversationId)

    /** Moves the scheduled message [scheduledMessageId] to [zonedDateTime] (none picked: it stays). */
    fun updateScheduledMessageTime(scheduledMessageId: UUID, zonedDateTime: ZonedDateTime?) {
        zonedDateTime ?: return
        scfScheduledMessagesVM.updateScheduledMessageTime(conversationId, scheduledMessageId, zonedDateTime.toInstant().toEpochMilli())
    }

    // ---------------------------------------------------------------- sending

    /**
     * Sends [content] (as a reply in a thread), schedules it when a send time is picked, or, while a
     * message is under edit, makes it that message's new text; the list is read again to show it.
     */
    fun sendMessage(content: MessageContent, reduceTo: CompressionLevel? = null): MessageSendValidationResult {
        val edited = messageUnderEdit.messageId.takeIf { isEditMode }
        val sendTime = scheduleMessageItem.zonedDateTime
        val result = (if (edited != null) messageInputVM.editMessage(conversationId, edited, content.text)
            else if (sendTime != null) scfScheduledMessagesVM.scheduleMessage(conversationId, content.text, sendTime.toInstant().toEpochMilli())
            else if (hasAttachmentPending()) messageInputVM.sendFiles(conversationId, rootMessageId ?: NULL_UUID, content.text, stagedConversationFiles(reduceTo))
            else messageInputVM.sendMessage(conversationId, rootMessageId ?: NULL_UUID, content.text, currentQuotedMessage?.messageId ?: NULL_UUID, content.mentions))
            ?: MessageSendValidationResult()
        if (result.validationResult == MessageSendValidationResultType.Success) {
            if (edited != null) resetMessageInputForEdit()
            if (hasAttachmentPending() && edited == null && sendTime == null) clearAttachments()
            isLastMessageSent = true
            currentQuotedMessage = null
            clearDraft()
            loadAvailableMessages()
        }
        return result
    }

    val liveDialogMessage = MutableLiveData<DialogMessage>()

    fun showMessageInputErrorDialog(title: String, message: String) {
        liveDialogMessage.value = DialogMessage(title, message)
    }

    // ---------------------------------------------------------------- files and voice clips

    /** A file staged to be sent: its name, where it is and its size in bytes (0 when unknown). */
    data class StagedFile(val fileName: String, val fileFullPath: String, val size: Long = 0)

    /**
     * The staged files as the core takes them to send: each named, with its size and where it is; a
     * photo at reduced size when [reduceTo] is given.
     */
    private fun stagedConversationFiles(reduceTo: CompressionLevel?) = ArrayList(attachmentSink.getAttachments().map { file ->
        val staged = reduceTo?.takeIf { isPhoto(file) }?.let { reducedPhoto(file, it) } ?: file
        ConversationFile().apply {
            conversationId = this@MessageViewModel.conversationId
            name = staged.fileName
            size = staged.size
            filePath = staged.fileFullPath
        }
    })

    /** A photo (an image, not a GIF), by its name. */
    private fun isPhoto(file: StagedFile) = URLConnection.guessContentTypeFromName(file.fileName).orEmpty().let { it.startsWith("image/") && it != "image/gif" }

    fun hasStagedPhotos(): Boolean = attachmentSink.getAttachments().any(::isPhoto)

    /**
     * A copy of the photo [file] at reduced size: its longest side at most 1600 px, in JPEG at the
     * quality of [level]; null when the photo can't be read or the copy is no smaller.
     */
    private fun reducedPhoto(file: StagedFile, level: CompressionLevel): StagedFile? {
        val context = TeamsApplication.get()
        val uri = Uri.parse(file.fileFullPath)
        val bitmap = runCatching {
            (if (uri.scheme == null) java.io.FileInputStream(file.fileFullPath) else context.contentResolver.openInputStream(uri))?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return null
        val scale = minOf(1f, 1600f / maxOf(bitmap.width, bitmap.height))
        val scaled = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        val quality = when (level) { CompressionLevel.HIGH -> 80; CompressionLevel.LOW -> 40; else -> 60 }
        val reduced = java.io.File(java.io.File(context.cacheDir, "reduced").apply { mkdirs() }, file.fileName)
        reduced.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return StagedFile(file.fileName, reduced.path, reduced.length()).takeIf { file.size == 0L || it.size < file.size }
    }

    val attachmentLiveData = MutableLiveData<Map<String, StagedFile>>(emptyMap())

    /** The staged files by address, in the order staged, at most MAX_FILE_ATTACHMENTS. */
    private val attachmentSink = AttachmentSink<String, StagedFile>(MAX_FILE_ATTACHMENTS)

    /** Shows the composer what is staged now. */
    private fun postAttachments() {
        attachmentLiveData.value = LinkedHashMap(attachmentSink.getAllAttachments())
    }
    val sendTooManyFilesAlert = MutableLiveData<Unit>()
    val stagedECMFileCancelEvent = MutableLiveData<Unit>()

    fun getMaximumFileAttachments(): Int = MAX_FILE_ATTACHMENTS

    val pendingAttachmentCount: Int get() = attachmentSink.attachmentCount()

    fun hasAttachmentPending(): Boolean = pendingAttachmentCount > 0

    /** Stages the picked photos and videos, up to the limit (beyond it the user is told). */
    fun createAttachment(urls: List<String>) {
        for (url in urls) {
            if (attachmentSink.attachmentCount() >= MAX_FILE_ATTACHMENTS) {
                sendTooManyFilesAlert.value = Unit
                break
            }
            val name = url.substringAfterLast('/')
            attachmentSink.putAttachment(url, StagedFile(name, url, sizeOf(url)))
            // The compose bar lists it, as it lists a picked file.
            updateComposeAttachmentState(composeAttachmentState.value.orEmpty().filter { it.stagedFileId != url } + ComposeAttachment(stagedFileId = url, fileName = name))
        }
        postAttachments()
    }

    /** The size of the file at [address] (a path, or content a provider gives); 0 when it can't be read. */
    private fun sizeOf(address: String): Long = Uri.parse(address).let { uri ->
        if (uri.scheme == null || uri.scheme == "file") java.io.File(uri.path ?: address).length()
        else runCatching { TeamsApplication.get().contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull() ?: 0L
    }

    fun removeStagedFile(path: String) {
        attachmentSink.removeAttachment(path)
        postAttachments()
        if (stagedVoiceClip?.fileFullPath == path) stagedVoiceClip = null
    }

    private var stagedVoiceClip: StagedFile? = null

    fun hasStagedVoiceClip(): Boolean = stagedVoiceClip != null

    fun addVoiceMemoToStageFile(filePath: String, fileName: String) {
        stagedVoiceClip = StagedFile(fileName, filePath, sizeOf(filePath))
        attachmentSink.clearAttachments()
        attachmentSink.putAttachment(filePath, stagedVoiceClip!!)
        postAttachments()
    }

    fun sendVoiceClipCancel(lengthSeconds: Int) {
        stagedVoiceClip = null
        attachmentSink.clearAttachments()
        postAttachments()
    }

    @set:JvmName("recordingInProgress")
    var isRecordingInProgress = false

    fun setRecordingInProgress(value: Boolean) {
        isRecordingInProgress = value
    }

    @get:JvmName("autoVoiceClip")
    val isAutoVoiceClipEnabled: Boolean = false

    fun isAutoVoiceClipEnabled(): Boolean = isAutoVoiceClipEnabled

    @get:JvmName("voiceClipEnabled")
    val isVoiceClipEnabled: Boolean get() = composeViewUiState.value.isVoiceClipEnabled == true

    // ---------------------------------------------------------------- capsules, smart replies

    val newMessagesOrReplyCapsuleTracker = NewItemsCapsuleTracker()
    val onNewMessageButtonFound = MutableLiveData<NewButtonTracker>()
    val onNewReplyButtonFound = MutableLiveData<NewButtonTracker>()
    val newIncomingMessagesSenders = MutableLiveData<Pair<List<String>, List<String>>>()

    /** The unseen capsule whose message row is now wholly in view, if any. */
    fun checkNewItemCapsuleVisibility(firstVisiblePosition: Int, lastVisiblePosition: Int): NewButtonTracker? =
        newMessagesOrReplyCapsuleTracker.unseen.firstOrNull {
            getMessagePositionById(it.button.messageIdAfterBanner) in firstVisiblePosition..lastVisiblePosition
        }

    fun updateNewMessagesCapsule() {
        newMessagesOrReplyCapsuleTracker.unseen.lastOrNull { !it.isReply }?.let { onNewMessageButtonFound.value = it }
    }

    fun updateNewReplyCapsule() {
        newMessagesOrReplyCapsuleTracker.unseen.lastOrNull { it.isReply }?.let { onNewReplyButtonFound.value = it }
    }

    fun dismissNewMessageCapsule(tracker: NewButtonTracker) {
        newMessagesOrReplyCapsuleTracker.unseen.remove(tracker)
    }

    fun dismissNewReplyCapsule(tracker: NewButtonTracker) {
        newMessagesOrReplyCapsuleTracker.unseen.remove(tracker)
    }

    fun clearNewCapsules() {
        newMessagesOrReplyCapsuleTracker.clear()
    }

    /** Set when the last row asks for quick replies (smart replies are made for it). */
    val shouldGenerateSmartReplies = MutableLiveData<Boolean>()

    private var smartRepliesDisplayedSent = false

    /** Whether the shown suggestions are still to be reported (once a conversation). */
    fun shouldSendDisplayedMetric(): Boolean = !smartRepliesDisplayedSent.also { smartRepliesDisplayedSent = true }

    /**
     * The message a forward carries into this conversation (read from the conversation it comes
     * from) is quoted in the compose bar.
     */
    fun loadForwardedMessage(item: ForwardMessageItem) {
        currentQuotedMessage = createQuoteMessage(item.messageId, messagesListVM.getRows(item.conversationId))
    }

    private var idlingResource: CountingIdlingResource? = null

    fun setIdlingResource(resource: CountingIdlingResource) {
        idlingResource = resource
    }

    private companion object {
        const val MAX_FILE_ATTACHMENTS = 10

        /** The drafts by conversation, kept for the app's run so that they outlive the screen. */
        val drafts = HashMap<UUID, MessageContent>()
    }
}
