/*
 * Turns message actions chosen on a conversation's message list into work, and sets up message
 * translation for that list. handleMessageAction first drops types the actions view model does not
 * support. It then maps each remaining type to a deferred lambda and runs that lambda either at
 * once or from the positive button of a confirmation dialog. Most lambdas end in
 * messageActionsViewModel.messageAction, tagged with a source type. Translation relies on
 * setupTranslation having run: it assigns the lateinit translationState, which the Translate
 * action reads. It also registers an adapter observer that reports failed translations once per
 * message and refreshes the translatable-messages state when rows are inserted.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daltadex.scf.commonhead.models.ButtonState
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageAlertType
import com.daltadex.scf.commonhead.models.MessageAlertWithOption
import com.daltadex.scf.commonhead.models.MessageDetailsActivityType
import com.daltadex.scf.commonhead.models.MessagesListRowType
import com.daltadex.scf.commonhead.models.TranslationStatus
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.dialogbox.alert.WebexAlertDialog
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.EmojiPickerBottomSheet
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.translation.MessageTranslationTelemetry
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

/**
 * MessageFragment contains controls and logic to display messages within a conversation.
 * It is a view layer connected to [MessageViewModel].
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

    /**
     * Id of the conversation being shown; it is lateinit, so reading it before assignment throws.
     */
    protected lateinit var conversationId: UUID

    /**
     * Supplies the accent colour states used to tint the checkbox in the pin confirmation dialog.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Assigned only in setupTranslation; the Translate action reads it, so a translate request
     * before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var translationState: TranslationState

    /**
     * Holds the observer that observeTranslationStatusChanges registers on messageAdapter; it
     * stays null until that method runs.
     */
    private var translationStatusObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Handles the given message action, asking for confirmation first when the action requires it.
     */
    private fun handleMessageAction(
        messageAction: MessageAction,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder
    ) {
        // The action type drives everything below: the support check, the pin special case and
        // which lambda is built.
        val messageActionType: MessageActionType = messageAction.messageActionType

        // An unsupported type is only logged, so no dialog appears and nothing runs, even when the
        // action asks for confirmation.
        if (!messageActionsViewModel.supportedMessageActions.contains(messageActionType)) {
            TeamsLogger.warn(
                "NativeMessage",
                "Received $messageActionType for message ID ${messageItem.messageId()} but this type is not supported by the view model."
            )
            return
        }

        val requiresConfirmation = messageAction.requiresConfirmation
        // True only when the alert carries an option that is not hidden; the null check comes
        // first, so a missing option never reaches the isHidden read.
        val showOption: Boolean =
            messageAction.confirmationAlert.option != null && !messageAction.confirmationAlert.option.isHidden

        // This branch catches a pin that needs confirmation and has a visible option, and it
        // returns before the when below. The pin is then run with the checkbox result, for example
        // showAsBanner = true when the user leaves the box ticked. A pin without a visible option
        // falls through to the plain TogglePin case.
        if (messageActionType == MessageActionType.TogglePin && requiresConfirmation && showOption) {
            /** Show the alert only in case of Banner Pin */
            handleConfirmationDialogWithCheckbox(
                requireContext(),
                messageAction.confirmationAlert
            ) { showAsBanner ->
                toggleMessagePinAction(messageItem, showAsBanner)
            }
            return
        }

        // The when covers every enum value, so adding a MessageActionType forces a choice here.
        // Each branch either yields a lambda to run later, or returns at once and skips both
        // execution and confirmation.
        val function: () -> Unit = when (messageActionType) {
            MessageActionType.CopyText -> {
                { copyText(messageItem.copyOfMessageText()) }
            }

            MessageActionType.Edit -> {
                { updateEditMessageUI(messageItem) }
            }

            MessageActionType.Delete,
            MessageActionType.CancelSending,
            MessageActionType.Resend -> {
                {
                    // Delete, CancelSending and Resend share this call, with the chosen type
                    // passed through unchanged and the source set to Unknown.
                    messageActionsViewModel.messageAction(
                        messageItem.messageId(),
                        messageActionType,
                        MessageActionSourceType.Unknown
                    )
                }
            }

            MessageActionType.Reply -> {
                { handleReplyToMessage(messageItem) }
            }

            MessageActionType.Forward -> {
                { forwardMessageAction(messageItem) }
            }

            MessageActionType.Quote -> {
                { quoteMessageAction(messageItem) }
            }

            MessageActionType.MarkUnread -> {
                { markAsUnread(messageItem) }
            }

            MessageActionType.ReplyPrivately -> {
                { replyPrivately(messageItem) }
            }

            MessageActionType.Reminder -> {
                {
                    // The action title and the view holder are handed on together with the item.
                    handleReminder(
                        messageAction.title, messageItem,
                        baseViewHolder
                    )
                }
            }

            MessageActionType.AddReaction -> {
                { openReactionsPicker(messageItem) }
            }

            MessageActionType.Translate -> {
                {
                    // Connectivity is checked before the language preference, so when offline the
                    // user sees the translation error even if no language has been chosen yet.
                    if (!networkConnection.isConnected()) {
                        TeamsLogger.warn("NativeMessage", "Translation failed: No network connection")
                        translationErrorDialogHelper.showTranslationError()
                    } else {
                        val translationSettingPreferences =
                            mobileSettingsViewModel.translationSettingPreferences
                        // With no target language chosen, the item goes to translationState, whose
                        // navigation callback from setupTranslation opens the language settings
                        // with a pending message id. Otherwise the message id and a copy of its
                        // text are sent straight to handleMessageTranslate.
                        if (translationSettingPreferences.isLanguageNotSelected(requireContext())) {
                            translationState.showTranslationLanguageSelection(messageItem)
                        } else {
                            handleMessageTranslate(messageItem.messageId(), messageItem.copyOfMessageText())
                        }
                    }
                }
            }

            MessageActionType.HideTranslation -> {
                {
                    // Telemetry is recorded before the action is dispatched, and it always counts
                    // one translated message for this long-press path.
                    val conversationTypeForTelemetry = getConversationTypeForTelemetry()
                    val spaceId =
                        conversationInfoViewModel.conversationDetails.conversationId.toString()

                    MessageTranslationTelemetry.trackShowOriginalMessage(
                        action = "long_press_action",
                        spaceType = conversationTypeForTelemetry,
                        translatedMessagesCount = 1,
                        spaceId = spaceId
                    )

                    // Unlike most branches, this one tags the source as RightClickMenu rather than
                    // Unknown or LongPress.
                    messageActionsViewModel.messageAction(
                        messageId = messageItem.messageId(),
                        action = messageActionType,
                        messageActionSourceType = MessageActionSourceType.RightClickMenu
                    )
                }
            }

            MessageActionType.ToggleFlag -> {
                {
                    // The text is picked from the state the button shows before the toggle: On
                    // announces the unflag string and Off the flag string. Any other state gives
                    // an empty announcement.
                    val buttonState: ButtonState = messageAction.buttonState
                    val announcement = when (buttonState) {
                        ButtonState.On -> getString(R.string.accessibility_message_action_unflag)
                        ButtonState.Off -> getString(R.string.accessibility_message_action_flag)
                        else -> ""
                    }

                    messageActionsViewModel.messageAction(
                        messageItem.messageId(),
                        messageActionType,
                        MessageActionSourceType.Unknown
                    )
                    // The announcement is made after the flag action is dispatched, using the text
                    // picked before it.
                    AccessibilityUtil.announceForAccessibilityCompat(context, announcement)
                }
            }

            MessageActionType.CopyLink -> {
                // Returning here leaves handleMessageAction completely, so no lambda is built and
                // no confirmation dialog is shown.
                return
            }

            MessageActionType.MessageDetails -> {
                { messageDetailsAction(messageItem) }
            }

            MessageActionType.TogglePin -> {
                { toggleMessagePinAction(messageItem) }
            }

            MessageActionType.CopyCodeBlock -> {
                return
            }

            // Summaries work on the thread, so the parent message id is passed rather than the
            // item's own id.
            MessageActionType.SummarizeThread -> {
                { handleAiMessageSummary(messageItem.parentMessageId(), true) }
            }

            MessageActionType.DownloadFile,
            MessageActionType.MarkRead,
            MessageActionType.Attachments,
            MessageActionType.SeenBy,
            MessageActionType.Unknown,
            MessageActionType.OpenLink,
            MessageActionType.AddContact,
            MessageActionType.CopyPhoneNumber,
            MessageActionType.CopyInformationalMessage,
            MessageActionType.SendPositiveFeedback,
            MessageActionType.SendNegativeFeedback,
            MessageActionType.ShareContent,
            MessageActionType.DeleteScheduledMessage,
            MessageActionType.EditScheduledMessage,
            MessageActionType.SendNow,
            MessageActionType.ScheduleSend,
            MessageActionType.RetryScheduledMessage,
            MessageActionType.ExpandScheduledMessages,
            MessageActionType.CollapseScheduledMessages,
            MessageActionType.Top1FavEmoji,
            MessageActionType.Top2FavEmoji,
            MessageActionType.Top3FavEmoji,
            MessageActionType.OpenMeetingContainer,
            MessageActionType.OpenMeetingContainerViaSummary,
            MessageActionType.OpenMeetingContainerViaTranscript,
            MessageActionType.OpenMeetingContainerViaChatMessages,
            MessageActionType.OpenMeetingContainerViaSingleRecording,
            MessageActionType.OpenMeetingContainerViaMultipleRecordings -> {
                // No-op
                return
            }

            // A separate type from CopyLink, which returns without doing anything.
            MessageActionType.CopyMessageLink -> {
                { copyMessageLink(messageItem) }
            }

            MessageActionType.CollapseThread,
            MessageActionType.ExpandThread -> {
                { expandOrCollapseThread(messageItem, messageActionType) }
            }

            MessageActionType.ShareRecording -> {
                {
                    // Both recording actions read the same meeting container info from the row's
                    // message details.
                    val meetingContainerInfo =
                        messageItem.messagesListRow.messageDetails.meetingContainerInfo
                    shareRecordingContainer(meetingContainerInfo)
                }
            }

            MessageActionType.OpenInBrowser -> {
                {
                    val meetingContainerInfo =
                        messageItem.messagesListRow.messageDetails.meetingContainerInfo
                    openInBrowser(meetingContainerInfo)
                }
            }
        }

        // When confirmation is required, the lambda is handed to the dialog and runs only if the
        // positive button is pressed; cancelling or dismissing drops the action.
        if (requiresConfirmation) {
            handleConfirmationDialog(requireContext(), messageAction.confirmationAlert, function)
        } else {
            function()
        }
    }

    /**
     * Open the emoji picker on the message item.
     * @param messageItem For the specified message item.
     */
    internal fun openReactionsPicker(messageItem: MessageItem) {
        // When emoji reactions are disabled in settings the call does nothing, with no log and no
        // feedback.
        if (mobileSettingsViewModel.isSendEmojiReactionsEnabled()) {
            EmojiPickerBottomSheet.createEmojiPicker(messageItem)
                .show(childFragmentManager, "EMOJI_BOTTOM_SHEET_TAG")
        }
    }

    private fun expandOrCollapseThread(
        messageItem: MessageItem,
        messageActionType: MessageActionType
    ) {
        // Inline handling applies when the setting is on, and collapsing is always inline. For a
        // reply the parent id is used, so both work on the whole thread. For example, ExpandThread
        // on a reply with parent P and the inline setting off goes to expandThread, which opens
        // the thread for P.
        if (mobileSettingsViewModel.isExpandMessageThreadsInline() || messageActionType == MessageActionType.CollapseThread) {
            val messageId: UUID = if (messageItem.isMessageReply())
                messageItem.parentMessageId()
            else messageItem.messageId()
            messageActionsViewModel.messageAction(
                messageId, messageActionType, MessageActionSourceType.LongPress
            )
        } else {
            expandThread(messageItem)
        }
    }

    override fun expandThread(messageItem: MessageItem) {
        // Opens the thread by the parent message id as a string, whatever message in the thread
        // was picked.
        messageReplyAction(messageItem.parentMessageId().toString())
    }

    private fun markAsUnread(messageItem: MessageItem) {
        // The flag is set on messageViewModel before the mark-unread action is dispatched.
        messageViewModel.setMarkUnreadCalled(true)
        val messageActionType = MessageActionType.MarkUnread
        messageActionsViewModel.messageAction(
            messageItem.messageId(), messageActionType,
            MessageActionSourceType.Unknown
        )
    }

    /**
     * Shows a confirmation dialog; the cancel button is added for OkCancel alerts.
     */
    private fun handleConfirmationDialog(
        context: Context,
        messageAlert: MessageAlertWithOption,
        positiveButtonClick: () -> Unit
    ) {
        // The lambda runs only from the positive button.
        val confirmationDialogBuilder = WebexAlertDialog.Builder(context)
            .setTitle(messageAlert.title)
            .setMessage(messageAlert.message)
            .setPositiveButton(messageAlert.okButtonLabel) { _: DialogInterface?, _: Int ->
                positiveButtonClick()
            }
        // The negative button is added only for OkCancel alerts and has no listener, so it just
        // closes the dialog. Other alert types show only the positive button.
        if (messageAlert.messageAlertType == MessageAlertType.OkCancel) {
            confirmationDialogBuilder.setNegativeButton(messageAlert.cancelButtonLabel, null)
        }
        confirmationDialogBuilder.show()
    }

    /**
     * Only reached from the TogglePin branch, after that branch has checked that the option exists
     * and is not hidden. This is why the option fields are read here without a null check.
     */
    private fun handleConfirmationDialogWithCheckbox(
        context: Context,
        messageAlert: MessageAlertWithOption,
        positiveButtonClick: (showAsBanner: Boolean) -> Unit
    ) {
        val view = View.inflate(context, R.layout.dialog_alert_with_checkbox, null)
        val messageTextView = view.findViewById<TextView>(R.id.message)
        val checkBoxView = view.findViewById<CheckBox>(R.id.checkbox)
        messageTextView.text = messageAlert.message
        checkBoxView.text = messageAlert.option.text
        checkBoxView.isEnabled = messageAlert.option.isEnabled
        // The checkbox starts ticked only when the option's button state is On.
        checkBoxView.isChecked = messageAlert.option.buttonState === ButtonState.On
        checkBoxView.contentDescription = messageAlert.option.tooltip
        checkBoxView.buttonTintList = cobrandingColorsHelper.textAccentColorStates
        // The checkbox state is read when the positive button is clicked, not when the dialog is
        // built, so any change the user makes is passed to the callback.
        val confirmationDialogBuilder = WebexAlertDialog.Builder(context).setView(view)
            .setTitle(messageAlert.title)
            .setPositiveButton(
                messageAlert.okButtonLabel
            ) { _: DialogInterface?, _: Int ->
                positiveButtonClick(checkBoxView.isChecked)
            }
        if (messageAlert.messageAlertType == MessageAlertType.OkCancel) {
            confirmationDialogBuilder.setNegativeButton(messageAlert.cancelButtonLabel, null)
        }
        confirmationDialogBuilder.show()
    }

    /**
     * Checks if translation actions should be shown for the given message item in the message action list.
     * Verify the combined conditions to enable translation support in the message list.
     *
     * @param messageItem The message item to check
     * @return true if translation actions should be shown, false otherwise
     */
    private fun shouldShowTranslationActionsForMessage(messageItem: MessageItem): Boolean {
        // Check feature toggle
        if (!mobileSettingsViewModel.isMessageTranslationEnabled()) {
            // The checks run in order and the first failure returns false. Each one is a feature,
            // setting or message property that rules translation out.
            return false
        }

        if (!mobileSettingsViewModel.translationSettingPreferences.enabled) {
            return false
        }

        // When live translation is on for the conversation, translation actions are hidden for
        // each message.
        if (conversationInfoViewModel.isLiveTranslationEnabled()) {
            return false
        }

        val messageDetails = messageItem.messagesListRow.messageDetails

        if (messageDetails.messageActivityType != MessageDetailsActivityType.NormalMessage) {
            return false
        }

        if (messageDetails.isEdit) {
            return false
        }

        if (!messageItem.isTranslationSupported()) {
            return false
        }

        // Every earlier check passed, so the answer rests on the text alone: null or empty text
        // gives false.
        return !messageItem.copyOfMessageText().isNullOrEmpty()
    }

    /**
     * Sets up translation functionality state and compose action handling.
     * Initializes the translation state and registers for translation status changes.
     */
    private fun setupTranslation() {
        // The navigation callback adds the pending message id under the "pending_message_id" key
        // to the action's arguments. navigateOrCatch then handles any navigation failure.
        translationState = TranslationState(
            navigateToTranslationSettings = { pendingMessageId ->
                val action = MessageFragmentDirections
                    .actionMessageFragmentToMessageTranslationLanguageSettingsFragment()
                val bundle = action.arguments.apply {
                    putString("pending_message_id", pendingMessageId)
                }
                findNavController().navigateOrCatch(action.actionId, bundle, null)
            }
        )

        // translationState is assigned before the observers start.
        initializeTranslationObservers()
    }

    /**
     * Initializes translation-related observers and data observers.
     */
    private fun initializeTranslationObservers() {
        observeTranslationRequests()
        setupScrollBasedTranslation()
        observeTranslationStatusChanges()
    }

    /**
     * Sets up observer for RecyclerView adapter data changes to detect translation failures.
     * Shows error dialog when translation status changes to failed.
     */
    private fun observeTranslationStatusChanges() {
        // The set lives inside the observer's closure, so it lasts as long as the observer.
        // Because of it, each failed message id causes at most one error dialog, even when its row
        // is rebound many times.
        val processedFailures = mutableSetOf<String>()

        translationStatusObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // The range is half-open: a positionStart of 3 with itemCount 3 visits positions
                // 3, 4 and 5.
                for (position in positionStart until positionStart + itemCount) {
                    val item = messageAdapter.getItem(position)
                    // Only message rows are checked; rows of any other type, and null items, are
                    // skipped.
                    if (item?.type == MessagesListRowType.Message) {
                        val messageDetails = item.messageDetails
                        val translationStatus = messageDetails.translation.status
                        val messageId = messageDetails.messageId.toString()

                        if (translationStatus == TranslationStatus.Failed &&
                            messageId !in processedFailures) {

                            processedFailures.add(messageId)
                            // A failure is shown as a dialog only for single-message translation.
                            // When live translation is on for the conversation, the failure is
                            // only logged at info level.
                            if (!conversationInfoViewModel.isLiveTranslationEnabled()) {
                                TeamsLogger.warn("NativeMessage", "Single message translation failed for: $messageId")
                                translationErrorDialogHelper.showTranslationError()
                            } else {
                                TeamsLogger.info("NativeMessage", "Space translation failed for: $messageId (red icon available)")
                            }
                        }
                    }
                }
            }

            // Newly inserted rows may include translatable messages, so the state is recomputed on
            // every insert.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                updateHasTranslatableMessagesState()
            }
        }

        // The non-null assertion holds because the field was assigned just above, and the initial
        // update below runs after registration.
        messageAdapter.registerAdapterDataObserver(translationStatusObserver!!)

        // Initial state update
        updateHasTranslatableMessagesState()
    }

}
