/*
 * The base of the conversation screens (the space's message list and the in-meeting direct chat).
 * It holds the conversation's message view model, which keeps the compose bar's state, and the
 * hooks the compose bar's options call: pick a photo, take one, pick a GIF or a file, schedule a
 * message, summarise with AI, rewrite with the writing tools and record a voice clip. Each screen
 * overrides the hooks it offers; the base answers the ones every screen shares. It also wires the
 * View composer (SendMessageView): its send button sends the typed text through the view model and
 * hands the result to the screen's onMessageSentResult, and a long press on it schedules the text
 * (a day and time picked in the scheduling dialog); it fills the editor from a draft or an edit,
 * shows the quoted message, and keeps the conversation's kind (older chat, peek, summary asked for)
 * and the mentions popup's anchor and picked person.
 */
package com.daltadex.teams.ui.messages

import android.content.Intent
import android.os.Bundle
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import android.view.View
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.ui.views.AutoCompleteEditText
import com.daltadex.teams.ui.views.MentionsPlugin
import com.daltadex.teams.ui.views.MentionsPopupAdapter
import com.daltadex.scf.commonhead.models.ContentType
import com.daltadex.scf.commonhead.models.ConversationInfo
import com.daltadex.scf.commonhead.models.ECMFunnelSource
import com.daltadex.scf.commonhead.models.MessageInputAction
import com.daltadex.teams.ui.ecm.EcmConnectionSource
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.util.SPACE_LINK_URI_PREFIX
import androidx.databinding.ViewDataBinding
import com.daltadex.scf.CoreFramework
import com.daltadex.scf.commonhead.models.MarkerSearchListItem
import com.daltadex.scf.commonhead.models.MessageContent
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType
import com.daltadex.scf.commonhead.models.QuoteMessage
import com.daltadex.scf.commonhead.viewmodels.IWebExCrossLaunchViewModel
import com.daltadex.teams.appshared.settings.MobileSettingsViewModel
import com.daltadex.teams.appshared.settings.CompressionLevel
import com.daltadex.teams.appshared.settings.SendReducedFileSizeOptions
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.appshared.utils.PermissionRequest
import com.daltadex.teams.ui.avatars.AvatarViewModel
import com.daltadex.teams.ui.messages.nativemessages.MessageActionsCallback
import com.daltadex.teams.ui.messages.nativemessages.MessageTranslationState
import com.daltadex.teams.ui.messages.nativemessages.sendmessage.SendMessageView
import com.daltadex.teams.ui.settings.SettingsViewModel
import com.daltadex.teams.util.UIUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.android.inject
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavDirections
import com.daltadex.teams.R
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import java.time.ZonedDateTime
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.util.findNavControllerOrNull
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.daltadex.teams.ui.messages.giphy.GiphyViewModel
import com.daltadex.teams.ui.sharing.SharedContent

abstract class BaseMessagesFragment : BaseFragment() {

    /** The message the screen opened at (a search hit, a reminder, a link to a message). */
    var messageId: UUID = NULL_UUID

    /** The conversation's messages and the compose bar's state. */
    @get:JvmName("messageViewModel")
    val messageViewModel: MessageViewModel by viewModel()

    fun getMessageViewModel(): MessageViewModel = messageViewModel

    /** The photo picker; a picked image is staged in the compose bar. */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { messageViewModel.stageFile(requireContext(), it) }
    }

    /** The document picker for the Files option. */
    private val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { messageViewModel.stageFile(requireContext(), it) }
    }

    fun choosePhoto() {
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    open fun handleSelectShareFile() {
        filePicker.launch(arrayOf("*/*"))
    }

    fun showFileUploadError() {
        Toaster.showShort(requireContext(), R.string.file_upload_not_allowed)
    }

    open fun handleTakePhotoOrVideo() = Unit

    /** Where the GIF option leads; each screen names its own action to the GIF search. */
    open fun navigateToGiphyFragmentAction(): NavDirections? = null

    fun handleSelectGiphy() {
        navigateToGiphyFragmentAction()?.let { findNavControllerOrNull()?.navigate(it) }
    }

    open fun isMessageSchedulingAvailable(): Boolean = messageViewModel.isMessageSchedulingAvailable()

    /** Asks for a day, then a time (an hour from now to start with), and hands on the moment picked. */
    fun selectDateAndTime(onSelected: (ZonedDateTime) -> Unit) {
        val start = ZonedDateTime.now().plusHours(1).withMinute(0)
        DatePickerDialog(requireContext(), { _, year, month, day ->
            TimePickerDialog(requireContext(), { _, hour, minute ->
                onSelected(ZonedDateTime.of(year, month + 1, day, hour, minute, 0, 0, start.zone))
            }, start.hour, start.minute, DateFormat.is24HourFormat(requireContext())).show()
        }, start.year, start.monthValue - 1, start.dayOfMonth).show()
    }

    open fun showMessageSchedulingBanner(isBannerVisible: Boolean = true, scheduledMessageId: UUID = NULL_UUID) = Unit

    open fun resetMessageSchedulingBanner() = Unit

    open fun handleAiMessageSummary(parentMessageUUID: UUID = NULL_UUID, shouldStartSummaryAutomatically: Boolean = false) = Unit

    open fun handleSmartWriterSuggestions() = Unit

    open fun voiceClipViewActionDown() = Unit

    open fun voiceClipViewActionUp() = Unit

    // ---------------------------------------------------------------- the conversation's kind

    @JvmField
    var isLegacyWebexChat = false

    fun isLegacyWebexChat(): Boolean = isLegacyWebexChat

    @JvmField
    var legacyWebexChatSpaceTitle = ""

    @JvmField
    var isMessagePeek = false

    /** The conversation was opened from a call (its in-meeting chat). */
    @JvmField
    var openedFromInCall = false

    @JvmField
    var summarizeUnread = false

    fun isSummarizeUnread(): Boolean = summarizeUnread

    fun setSummarizeUnread(value: Boolean) {
        summarizeUnread = value
    }

    private var initialSpaceOpen = true

    /** Whether the space has just opened and the user has not scrolled yet. */
    fun isInitialSpaceOpen(): Boolean = initialSpaceOpen

    fun setInitialSpaceOpen(value: Boolean) {
        initialSpaceOpen = value
    }

    fun resetInitialSpaceOpenState() {
        initialSpaceOpen = false
    }

    val isInEditMode: Boolean get() = messageViewModel.isEditMode

    // ---------------------------------------------------------------- view models the screens share

    @get:JvmName("mobileSettings")
    val mobileSettingsViewModel: MobileSettingsViewModel by inject()

    fun getMobileSettingsViewModel(): MobileSettingsViewModel = mobileSettingsViewModel

    @get:JvmName("conversationInfo")
    val conversationInfoViewModel: ConversationInfoViewModel by viewModel()

    fun getConversationInfoViewModel(): ConversationInfoViewModel = conversationInfoViewModel

    val markerViewModel: MarkerViewModel by viewModel()

    val avatarViewModel: AvatarViewModel by inject()
    private val profileViewModel: ProfileViewModel by inject()

    val settingsViewModel: SettingsViewModel by inject()

    val coreFramework: CoreFramework by inject()

    val scfWebexCrossLaunchViewModel: IWebExCrossLaunchViewModel by inject()

    internal lateinit var messageInputActionMenuAdapter: MessageInputActionMenuAdapter

    // ---------------------------------------------------------------- the back key

    /** Removes the back handling the screen added as it was made, so that Back goes on to the activity. */
    fun removeDispatcher() {
        backCallback.remove()
    }

    // ---------------------------------------------------------------- the composer

    /** The person picked in the mentions popup, for the editor to put in. */
    val selectedMentionItem = MutableSharedFlow<MarkerSearchListItem?>(extraBufferCapacity = 1)

    /** What the mentions popup opens over. */
    var mentionsPopupAnchor: View? = null
        private set

    fun setMentionsPopupAnchor(anchor: View) {
        mentionsPopupAnchor = anchor
    }

    /** The AI button of a message row: its translation state, and the message it is for. */
    var mobileAIButtonState: Pair<MessageTranslationState.TranslationState?, String?> = null to null
        private set

    fun updateMobileAIButton(state: MessageTranslationState.TranslationState?, messageId: String? = null) {
        mobileAIButtonState = state to messageId
    }

    /** The editor the mentions popup puts a picked person in. */
    private var mentionsEditor: AutoCompleteEditText? = null

    /** The composer, whose mention button puts in an "@". */
    private var sendMessageView: SendMessageView? = null

    /**
     * The mentions popup's list: the mentions plugin's own list and rows for this conversation;
     * the plugin is handed to the editor, which has it put a picked person in.
     */
    fun MentionsPopupAdapter(owner: LifecycleOwner, context: Context, markerViewModel: MarkerViewModel, avatarViewModel: AvatarViewModel): MentionsPopupAdapter {
        val plugin = MentionsPlugin(owner, context, markerViewModel.conversationId, markerViewModel, avatarViewModel,
            profileViewModel, messageViewModel, mentionsPopupAnchor ?: requireView(), getMentionSpanColor())
        mentionsEditor?.autoCompletePlugin = plugin
        return plugin.adapter
    }

    /** Sends the composer's text when its send button is tapped. */
    fun initializeBaseUI(view: SendMessageView, conversationId: UUID, smsChatId: UUID) {
        markerViewModel.initialize(conversationId)
        mentionsEditor = view.getMessageView()
        sendMessageView = view
        // The editor puts in the person picked in the mentions popup; its keyboard connection is kept as made.
        view.initMessageView(messageViewModel, markerViewModel, { _, connection -> connection }, viewLifecycleOwner, selectedMentionItem)
        view.setSendViewClickListener { verifyAndSendMessage(view) }
        // A long press on Send schedules the message, where the conversation offers scheduling.
        view.setSendViewLongClickListener {
            if (isMessageSchedulingAvailable()) showMessageSchedulingBanner()
            else Toaster.showShort(requireContext(), R.string.scheduling_message_not_available)
        }
    }

    /**
     * Sends what the composer holds; the screen is told the result. Staged photos go at reduced size
     * as the user chose (Send files at reduced size): always, never, or as the user answers each time.
     */
    fun verifyAndSendMessage(view: SendMessageView) {
        val content = view.getMessageContent()
        if (content.text.isBlank() && !messageViewModel.hasAttachmentPending() && messageViewModel.currentQuotedMessage == null) return
        val option = mobileSettingsViewModel.shouldAskCompressionOption.askCompressionOption
        if (option == SendReducedFileSizeOptions.ASK && messageViewModel.hasStagedPhotos()) {
            WebexAlertDialog.Builder(requireContext())
                .setTitle(R.string.LS_MobileCompressFiles)
                .setPositiveButton(R.string.send_reduced_size) { _, _ -> sendContent(view, content, mobileSettingsViewModel.compressionLevel) }
                .setNegativeButton(R.string.send_original_size) { _, _ -> sendContent(view, content, null) }
                .show()
            return
        }
        sendContent(view, content, mobileSettingsViewModel.compressionLevel.takeIf { option == SendReducedFileSizeOptions.ALWAYS })
    }

    /** Sends [content], its photos reduced to [reduceTo] (none: as they are). */
    private fun sendContent(view: SendMessageView, content: MessageContent, reduceTo: CompressionLevel?) {
        val result = messageViewModel.sendMessage(content, reduceTo)
        if (result.validationResult == MessageSendValidationResultType.Success) {
            view.resetMessageView()
            // A quote went out with the message: its preview goes, and the empty composer shows the mic again.
            view.resetMessageInputForEdit()
            determineMicOrSendVisibility()
            // A forwarded message is sent once: it is not quoted again when the screen comes back.
            clearForwardMessageItem()
        }
        (this as? MessageActionsCallback)?.onMessageSentResult(result)
    }

    /** Follows the conversation's quoted message into the composer. */
    fun subscribeBaseUI(conversationId: UUID, rootMessageId: UUID?, view: SendMessageView, binding: ViewDataBinding) {
        refreshQuoteMessageUI(view)
        // The composer's action menu offers what the conversation's message input allows.
        messageViewModel.messageInput.observe(viewLifecycleOwner) {
            messageInputActionMenuAdapter.submitList(messageViewModel.messageInputActions)
        }
        // The top bar shows the conversation's info each time the core reports it.
        conversationInfoViewModel.conversationInfo.observe(viewLifecycleOwner) {
            updateToolbar(it, rootMessageId.isValidUuid(), isInEditMode)
        }
        // ...and again as an edit starts or ends: the edit's title and the arrow that cancels it, then the conversation's.
        messageViewModel.isEditMode().observe(viewLifecycleOwner) {
            conversationInfoViewModel.conversationInfo.value?.let { updateToolbar(it, rootMessageId.isValidUuid(), isInEditMode) }
        }
    }

    fun refreshQuoteMessageUI(view: SendMessageView) {
        messageViewModel.currentQuotedMessage?.let { updateQuoteMessageUI(it, view) }
    }

    fun updateQuoteMessageUI(quote: QuoteMessage, view: SendMessageView) {
        // A quote shown (or taken back) decides, as the typed text does, whether Send or the mic shows.
        view.updateQuoteMessageUI(quote) { messageViewModel.currentQuotedMessage = null; determineMicOrSendVisibility() }
        determineMicOrSendVisibility()
    }

    fun updateMessageInputFromDraft(view: SendMessageView) {
        val draft = messageViewModel.getDraftInfo()
        if (draft.text.isNotEmpty()) updateMessageInput(view, draft)
    }

    /** Fills the editor with [draft] and puts the cursor at its end. */
    fun updateMessageInput(view: SendMessageView, draft: MessageContent) {
        view.getMessageView().apply {
            setText(draft.text)
            setSelection(draft.text.length)
        }
    }

    fun setRecordingInProgress(value: Boolean) {
        messageViewModel.setRecordingInProgress(value)
    }

    /** Whether the microphone may be used; if not, the user is asked. */
    fun checkMicPermission(): Boolean {
        if (permissionsHelperV2.hasAllPermissions(PermissionRequest.RECORD_AUDIO)) return true
        permissionHandler?.requestUserPermissions(PermissionRequest.RECORD_AUDIO) { _, _ -> }
        return false
    }

    /** Copies [text] to the clipboard and says so. */
    fun copyText(text: String) {
        UIUtils.copyToClipboard(requireContext(), text, getString(R.string.copied_message_label))
        Toaster.showShort(requireContext(), R.string.copied_to_clipboard)
    }

    fun chooseFile() = handleSelectShareFile()

    fun isMessagePeek(): Boolean = isMessagePeek

    // ---------------------------------------------------------------- colours of the composer

    /** The line above the composer takes the colour [colorRes]; the screen draws it. */
    open fun updateDividerColorRes(colorRes: Int) = Unit

    open fun updateDividerColor(color: Int) = Unit

    /** The composer's background becomes the drawable [background]; the screen draws it. */
    open fun updateSendLayoutBgColor(background: Int) = Unit

    fun updateDividerColorToRecordingAudio() = updateDividerColorRes(R.color.compose_divider_recording)

    fun updateDividerColorToOriginal() = updateDividerColorRes(R.color.compose_divider)

    fun updateSendLayoutBgColorToOriginal() = updateSendLayoutBgColor(R.drawable.compose_background)

    /** The top bar's elevation (4dp). */
    @get:JvmName("toolbarElevationValue")
    val toolbarElevation: Float
        get() = TOOLBAR_ELEVATION_DP * resources.displayMetrics.density

    fun getToolbarElevation(): Float = toolbarElevation

    // ---------------------------------------------------------------- photos and videos to attach

    /** The photo picker for several photos and videos; the picked ones are staged. */
    val pickMultipleMedia = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) messageViewModel.createAttachment(uris.map { it.toString() })
    }

    /** The document picker for photos and videos where no photo picker is installed. */
    val openMultipleDocuments = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNotEmpty()) messageViewModel.createAttachment(uris.map { it.toString() })
    }

    /** The icon of a message action in the message's menu, one shape each (pin and unpin share one). */
    fun getMessageActionIcon(type: MessageActionType, isPinned: Boolean): Int = when (type) {
        MessageActionType.AddReaction -> R.drawable.ic_smile
        MessageActionType.Reply -> R.drawable.ic_return_bold
        MessageActionType.ReplyPrivately -> R.drawable.ic_chat_regular
        MessageActionType.Quote -> R.drawable.ic_quote_regular
        MessageActionType.Forward -> R.drawable.ic_forward_regular
        MessageActionType.TogglePin -> R.drawable.ic_pin_banner
        MessageActionType.ToggleFlag -> R.drawable.ic_flag_regular
        MessageActionType.CopyText, MessageActionType.CopyCodeBlock, MessageActionType.CopyPhoneNumber,
        MessageActionType.CopyInformationalMessage -> R.drawable.ic_copy_regular
        MessageActionType.CopyLink, MessageActionType.CopyMessageLink -> R.drawable.ic_link_regular
        MessageActionType.MarkUnread, MessageActionType.MarkRead -> R.drawable.ic_mark_unread_regular
        MessageActionType.Translate, MessageActionType.HideTranslation -> R.drawable.ic_language_regular
        MessageActionType.Edit, MessageActionType.EditScheduledMessage -> R.drawable.ic_edit_regular
        MessageActionType.Delete, MessageActionType.DeleteScheduledMessage -> R.drawable.ic_delete_regular
        MessageActionType.Reminder -> R.drawable.ic_recents
        MessageActionType.Resend -> R.drawable.ic_refresh_whiteboard
        MessageActionType.CancelSending -> R.drawable.ic_content_close
        else -> R.drawable.ic_info_circle_regular
    }

    /** Copies the link to a message (its space's link naming the message). */
    fun copyMessageLink(messageItem: MessageItem) {
        copyText("$SPACE_LINK_URI_PREFIX${messageItem.getSpaceId()}&message=${messageItem.messageId()}")
    }



    /** Whether the screen is in a state to touch its views (added, not being removed, with a view). */
    fun isSafe(): Boolean = isAdded && !isRemoving && view != null

    /** The GIF search's pick, shared through the activity. */
    private val giphyViewModel: GiphyViewModel by activityViewModel()

    /** A GIF picked in the GIF search is staged in the composer, once. */
    fun handleGiphy() {
        val gif = giphyViewModel.selectedGiphy.value ?: return
        giphyViewModel.selectedGiphy.value = null
        messageViewModel.createAttachment(listOf(gif.url))
    }

    /** What another app shared into the conversation: its text becomes the draft, its files are staged. */
    fun updateExternalShare(sharedContent: SharedContent) {
        sharedContent.text?.let { text -> messageViewModel.saveDraft(MessageContent().apply { this.text = text }) }
        if (sharedContent.uris.isNotEmpty()) messageViewModel.createAttachment(sharedContent.uris.map { it.toString() })
    }


    /** The conversation just written to is offered first when another app shares into this one. */
    fun updateShareShortcuts() {
        val info = conversationInfoViewModel.conversationDetails
        val id = info.conversationId.toString()
        val title = if (info.isOneToOne) info.oneToOneInfo.otherFullName else info.roomInfo.title
        val intent = Intent(requireContext(), requireActivity().javaClass)
            .setAction(Intent.ACTION_VIEW)
            .putExtra(ARG_CONVERSATION_ID, id)
        val shortcut = ShortcutInfoCompat.Builder(requireContext(), id)
            .setShortLabel(title.orEmpty().ifEmpty { getString(R.string.conversation_shortcut_label) })
            .setIntent(intent)
            .setLongLived(true)
            .build()
        ShortcutManagerCompat.pushDynamicShortcut(requireContext(), shortcut)
    }

    // ---------------------------------------------------------------- hooks each screen answers

    /** The composer's action menu: each entry opens its picker. */
    open fun getMessageInputActionClickHandler(action: MessageInputAction) {
        when (action) {
            MessageInputAction.Images -> choosePhoto()
            MessageInputAction.Camera -> openCamera()
            MessageInputAction.Files -> handleSelectShareFile()
            MessageInputAction.Giphy -> handleSelectGiphy()
            MessageInputAction.Rewrite -> handleSmartWriterSuggestions()
            MessageInputAction.AiActions -> handleAiMessageSummary()
            MessageInputAction.Mention -> sendMessageView?.insertAtMark(messageViewModel.messageInput.value)
            else -> Unit
        }
    }

    /** Puts [conversationId] in the screen's arguments, so the screen opens it when shown again. */
    @JvmName("putConversationIdArgument")
    fun setConversationId(conversationId: UUID) {
        arguments = (arguments ?: Bundle()).apply { putString(ARG_CONVERSATION_ID, conversationId.toString()) }
    }

    open fun updateConversationId(conversationId: UUID) = setConversationId(conversationId)

    /** The top bar shows the conversation's title (or the thread's, or the edit's). */
    open fun updateToolbar(conversationInfo: ConversationInfo, isReplyThread: Boolean, isEditMode: Boolean) {
        toolbarBinding.toolbar.title = getToolbarTitle(conversationInfo, isReplyThread, isEditMode)
    }

    open fun getToolbarTitle(conversationInfo: ConversationInfo, isReplyThread: Boolean, isEditMode: Boolean): String =
        conversationInfo.roomInfo.title

    /** An older chat shows the title it was opened with. */
    fun updateToolbarForLegacyWebexChat() {
        toolbarBinding.toolbar.title = legacyWebexChatSpaceTitle
    }

    open fun forwardMessageAction(messageItem: MessageItem) = Unit
    open fun clearForwardMessageItem() = Unit
    protected open fun setUpClosedConversationLayout() = Unit
    open fun showXMPPBanner() = Unit
    open fun hideMic() = Unit
    open fun hideSend() = Unit
    open fun shouldHideMic(): Boolean = false

    /** After each change in the composer, either the microphone or the send button shows. */
    open fun determineMicOrSendVisibility() = Unit
    open fun resetMessageInput() = Unit
    open fun cancelEditMessage() = Unit
    open fun sendFocusMessageViewAccessibilityEvent() = Unit
    open fun openCamera() = handleTakePhotoOrVideo()
    open fun openGallery() = choosePhoto()
    open fun reloadFromGallery() = Unit
    open fun hasEcmAccount(contentType: ContentType): Boolean = false
    open fun createShareContentBottomSheet() = Unit
    open fun navigateToEcmContentFragmentAction(contentType: ContentType, connectionSource: EcmConnectionSource): NavDirections? = null
    open fun navigateToEcmLoginAction(
        contentType: ContentType,
        connectionSource: EcmConnectionSource,
        shareLink: String?,
        previewFilename: String?,
        shouldShare: Boolean,
        source: ECMFunnelSource
    ): NavDirections? = null
    open fun navigateToConversationInfoAction(conversationId: String): NavDirections? = null
    open fun getMentionSpanColor(): Int? = null
    open fun setupExternalUsersBtn() = Unit
    open fun hasRestrictedUsers(): Boolean = false

    private companion object {
        const val TOOLBAR_ELEVATION_DP = 4f
        const val ARG_CONVERSATION_ID = "conversationId"
    }
}
