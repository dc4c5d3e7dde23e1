/*
 * Scrolls the native message list and handles the results of sending a message on the conversation
 * screen. The list notifications onNotifyAddition, onNotifyUpdate and onNotifyRemove first update
 * the adapter. They then choose a ScrollingAction, and takeScrollAction turns it into scroll calls
 * on binding.messageList. A jump to a specific message goes through goToSpecificMessage. If the
 * target is already loaded, the list scrolls to it at once. Otherwise the target is stored in the
 * view model's messageReferenceHolder and messages are loaded around it, and the next addition
 * notification finishes the scroll and resets the holder. A saved uiConfigChangedState takes
 * priority over every other scroll decision until it is cleared back to EMPTY.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.OneShotPreDrawListener
import com.daltadex.scf.commonhead.models.MessageSendValidationResult
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType
import com.daltadex.scf.commonhead.models.MessagesListScrollReason
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAIMetrics
import com.daltadex.teams.appshared.utils.NULL_UUID
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.FullScreenBottomSheetFragment
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.SideSheetDialogFragment
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.UiConfigChangeState
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.isValidMessagePosition
import com.daltadex.teams.util.DeviceInfoManager
import com.daltadex.teams.util.OSUtils
import java.util.UUID

/**
 * Implements IMessageScrollMediator, so list change notifications and scroll requests arrive here,
 * and also handles send results, AI summary requests and smart writer requests.
 */
open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * On Success, clears the input and edit state and does a moderated scroll, which stays at the
     * bottom only if the list was already there. It then refreshes share shortcuts and input
     * actions and drops the smart reply chips and state. Any other result shows the alert's title
     * and message in an error dialog.
     */
    override fun onMessageSentResult(messageSendValidationResult: MessageSendValidationResult) {
        if (messageSendValidationResult.validationResult == MessageSendValidationResultType.Success) {
            binding.sendMessageLayoutContainer.resetMessageInputForEdit()
            resetMessageSchedulingBanner()
            takeScrollAction(ScrollingAction.ScrollToBottomModerated)
            updateShareShortcuts()
            messageInputActionMenuAdapter.submitList(messageViewModel.messageInputActions)
            updateToolbarIconForEdit(false)
            if (isSmartReplyEnabled()) {
            // Writing this Compose state hides the chips before the smart reply conversation and
            // state are cleared.
            shouldShowSmartReplyChips.value = false
                smartReplyViewModel.clearConversation()
                smartReplyViewModel.clearState()
            }
        } else {
            messageSendValidationResult.messageAlert.let { messageAlert ->
                messageViewModel.showMessageInputErrorDialog(
                    messageAlert.title,
                    messageAlert.message
                )
            }
        }
    }

    /**
     * Shows the scheduling banner for the given scheduled message id.
     */
    override fun updateScheduledMessageTime(scheduledMessageId: UUID) {
        showMessageSchedulingBanner(scheduledMessageId = scheduledMessageId)
    }
    /**
     * Measures scroll timing for telemetry; it is started with reason Initialized when the
     * messages are first positioned.
     */
    private var scrollingTimer = ScrollingTelemetryTimer()

    /**
     * Compose state for the smart reply chips; it starts false and is set back to false after each
     * successful send.
     */
    val shouldShowSmartReplyChips: MutableState<Boolean> = mutableStateOf(false)

    override fun getScreenInfo(): DeviceInfoManager {
        return deviceInfoManager
    }

    /**
     * Maps each ScrollingAction to calls on binding.messageList. Several branches check
     * uiConfigChangedState first, because a position saved across a configuration change or
     * navigation must win over the default scroll to the bottom.
     */
    override fun takeScrollAction(scrollingAction: ScrollingAction) {
        when (scrollingAction) {
            is ScrollingAction.InitialScroll -> {
                // Skipped while a saved state is valid, so the restore in
                // ScrollToConfigChangeMessage is not overridden by a jump to the bottom.
                // showMessageList reveals the list only after it has been scrolled.
                if (!messageViewModel.uiConfigChangedState.isValid()) {
                    // Start the scrolling timer when the messages are rendered first time
                    scrollingTimer.startTime(MessagesListScrollReason.Initialized)
                    binding.messageList.scrollToBottom()
                    binding.messageList.showMessageList()
                }
            }

            is ScrollingAction.KeyboardOpened -> {
                binding.messageList.scrollToBottom()
            }

            is ScrollingAction.ScrollToOverseasMessage -> {
                // The position comes from getMessagePositionById and is passed to
                // scrollAndHighlight without a range check here.
                val overseasMessagePosition = scrollingAction.overseasMessagePosition
                binding.messageList.scrollAndHighlight(overseasMessagePosition)
                binding.messageList.showMessageList()
            }


            is ScrollingAction.KeyboardClosed -> {
                // Nothing to do when the keyboard closes
            }
            // The forced variant scrolls even when the user has moved away from the bottom.
            ScrollingAction.ScrollToBottomForced -> binding.messageList.scrollToBottom()
            is ScrollingAction.ScrollToBottomModerated -> {
                // The moderated variant follows new content only when the list is already at the
                // bottom and no saved state is pending, so reading older messages is not
                // interrupted.
                if (messageViewModel.uiConfigChangedState.isValid().not() && binding.messageList.isScrolledToBottom()) {
                    binding.messageList.scrollToBottom()
                }
            }

            is ScrollingAction.ScrollToPinnedMessage,
                is ScrollingAction.ScrollToNewReplyMessage,
                    is ScrollingAction.ScrollToNewMessage,
                        is ScrollingAction.ScrollToQuotedMessage -> {
                // The cast relies on each of these four actions implementing
                // IScrollToTargetMessage. The highlight marks the jumped-to row, and the
                // initial-open state is reset after an explicit jump.
                binding.messageList.scrollAndHighlight((scrollingAction as IScrollToTargetMessage).targetPosition)
                resetInitialSpaceOpenState()
            }

            is ScrollingAction.ScrollToSourceMessage -> {
                // Read before the reset below. Its scrollOffset places the source message at its
                // saved distance from the list edge.
                val overseasMessageInfo = messageViewModel.messageReferenceHolder.get()
                val targetMessagePosition = scrollingAction.sourceMessagePosition

                if (targetMessagePosition.isValidMessagePosition()) { //already loaded, just adjust offset
                    binding.messageList.scrollToPositionWithOffset(
                        targetMessagePosition,
                        overseasMessageInfo.scrollOffset
                    )
                } else { // not loaded yet, act once the list is about to be drawn

                    // Waits until the list is next about to draw, then falls back to a moderated
                    // scroll to the bottom.
                    OneShotPreDrawListener.add(binding.messageList) {
                        takeScrollAction(ScrollingAction.ScrollToBottomModerated)
                    }

                }

                // Reset on both paths, so the stored reference is used only once, whether or not
                // the source row was found.
                messageViewModel.messageReferenceHolder.reset()

            }

            is ScrollingAction.ScrollToConfigChangeMessage -> {
                val configChangedState = scrollingAction.uiConfigChangeState
                // An invalid saved state is cleared and nothing scrolls.
                if (!configChangedState.isValid()) {
                    messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
                    return
                }
                // With no rows there is nothing to restore yet. The state stays saved, so a later
                // onNotifyAddition retries through its first branch.
                if (getScrollableSize() <= 0) return

                binding.messageList.showMessageList()

                if (configChangedState.isScrolledToBottom()) {
                    binding.messageList.scrollToBottom()
                } else {
                    val totalItemCount = getScrollableSize()
                    val lastMessagePosition = configChangedState.lastMessagePosition
                    val offset = configChangedState.scrollOffset
                    // Example: with 40 rows, a saved position of null, -1 or 40 falls back to the
                    // bottom. Position 12 with offset 80 scrolls row 12 to that offset, and
                    // position 12 with a null offset uses a plain scrollToPosition.
                    if (lastMessagePosition == null || lastMessagePosition < 0 || lastMessagePosition >= totalItemCount) {
                        binding.messageList.scrollToBottom()
                    } else {
                        if (offset != null) {
                            binding.messageList.scrollToPositionWithOffset(
                                lastMessagePosition,
                                offset
                            )
                        } else {
                            binding.messageList.scrollToPosition(lastMessagePosition)
                        }
                    }
                }
                // Clear the saved state again once the list has settled
                binding.messageList.postDelayed({
                    messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
                }, 500)

                // The immediate clear stops onNotifyAddition from re-entering this branch for
                // every insertion that follows.
                messageViewModel.setUiConfigChangedState(UiConfigChangeState.EMPTY)
            }
        }
    }

    /**
     * Captures the list's current position into uiConfigChangedState. The next onNotifyAddition
     * replays it through ScrollToConfigChangeMessage.
     */
    override fun saveScrollStateBeforeNavigation() {
        // Save scrolling state so it is restored after returning to messages activity
        binding.messageList.getCurrentScrollState().let {
            messageViewModel.setUiConfigChangedState(it)
        }
    }

    /**
     * Checks whether the reference change to [messageId] was confirmed;
     * an unconfirmed change resets the reference holder.
     **/

    override fun onNotifyReferenceUpdate(messageId: UUID) {
        // A confirmed change is only logged; the holder is left in place for onNotifyAddition to
        // consume.
        if (!messageViewModel.messageReferenceHolder.get().isReferenceChangeConfirmed(messageId)){
            TeamsLogger.debug(
                "NativeScroll",
                "A mismatch in NewReferencePoint indicates somethings has gone wrong for messageId ${messageId} to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
            )
            messageViewModel.messageReferenceHolder.reset()
        }else {
            TeamsLogger.debug(
                "NativeScroll",
                "A NewReferencePoint arrival confirmed for messageId: $messageId to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
            )

        }
    }

    /**
     * Calls showMessageList after every item change, as well as notifying the adapter.
     */
    override fun onNotifyUpdate(index: Int) {
        messageAdapter.notifyItemChanged(index)
        binding.messageList.showMessageList()
    }

    /**
     * Only notifies the adapter; no scroll follows a removal.
     */
    override fun onNotifyRemove(index: Int) {
        messageAdapter.notifyItemRemoved(index)
    }

    /**
     * Notifies the adapter, then chooses exactly one follow-up in priority order: a saved
     * config-change state, a requested messageId, a pending reference jump, the initial open of
     * the space, and otherwise a moderated scroll to the bottom.
     */
    override fun onNotifyAddition(index: Int) {
        messageAdapter.notifyItemInserted(index)
        when {
            messageViewModel.uiConfigChangedState.isValid() -> {
                takeScrollAction(
                    ScrollingAction.ScrollToConfigChangeMessage(messageViewModel.uiConfigChangedState)
                )
            }
            // A specific message was requested: scroll to it after the next layout
            messageId.isValidUuid() -> {
                TeamsLogger.debug("NativeScroll", "Handling overseas messages request addition")
                // The listener removes itself on its first call, so it fires once. The position is
                // looked up at that point, after layout has placed the inserted rows.
                binding.messageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        takeScrollAction(
                            ScrollingAction.ScrollToOverseasMessage(
                                messageViewModel.getMessagePositionById(
                                    messageId
                                )
                            )
                        )

                        // Resets the holder only when its reference matches this messageId, so an
                        // unrelated pending jump is left intact.
                        if(messageViewModel.messageReferenceHolder.get().isReferenceChangeConfirmed(messageId)) {

                            messageViewModel.messageReferenceHolder.reset()
                        }

                    }

                })
            }
            messageViewModel.messageReferenceHolder.get().isValid() -> { // if scroll destination was changed to another message
                // A source jump goes through ScrollToSourceMessage, which handles a missing
                // position itself. Other jumps return early while the target is still absent.
                if(messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry == ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE ) {
                    val messagePosition = messageViewModel.getMessagePositionById(messageId = messageViewModel.messageReferenceHolder.get().newReferenceId)
                    takeScrollAction(ScrollingAction.ScrollToSourceMessage(messagePosition))
                } else {
                    //get position from list
                    val messagePosition =
                        messageViewModel.getMessagePositionById(messageId = messageViewModel.messageReferenceHolder.get().newReferenceId)

                    // The target is not in the list yet. The holder stays valid, so a later
                    // addition can retry.
                    if (!messagePosition.isValidMessagePosition()) return


                    takeScrollAction(ScrollingAction.ScrollToQuotedMessage(messagePosition))
                    // After the next layout, report telemetry and reset the reference once the target is visible

                    binding.messageList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            // Telemetry and the reset happen only once the target row is visible
                            // after layout. If it is not visible, the holder remains for a later
                            // addition.
                            if (messageViewModel.messageReferenceHolder.get().isValid() &&
                                binding.messageList.isItemViewVisible(messagePosition)
                            ) {
                                TeamsLogger.debug(
                                    "NativeScroll",
                                    "A new referenceId arrival confirmed, scrolled to & displayed for messageId: ${messageViewModel.messageReferenceHolder.get().newReferenceId}" +
                                            " to ${messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.name}"
                                )

                                messageViewModel.messageReferenceHolder.get().scrollingActionTelemetry.let {
                                    // messagePosition was captured before the listener was added,
                                    // so the telemetry reports the row that was scrolled to.
                                    handleGoToSpecificMessageTelemetry(it, messagePosition)
                                }

                                messageViewModel.messageReferenceHolder.reset()

                            }
                        }

                    })

                }
            }
            isInitialSpaceOpen() -> takeScrollAction(ScrollingAction.InitialScroll)
            else -> takeScrollAction(ScrollingAction.ScrollToBottomModerated)
        }
    }

    override fun onNotifyOverseasMessageRequest(messageId: UUID) {
       // Sends the request to goToSpecificMessage in the current conversation, tagged with
       // overseas telemetry.
       goToSpecificMessage(conversationId, targetMessageId = messageId, scrollingActionTelemetry = ScrollingActionTelemetry.GO_TO_OVERSEAS_MESSAGE)
    }

    override fun getScrollableSize(): Int {
        // The row count from the view model is the upper bound when restoring saved positions.
        return messageViewModel.getMessageListRowSize()
    }

    /**
     * Looks up the target's position. If the target is loaded, it records telemetry and issues the
     * scroll action that matches the telemetry type. If the target is not loaded and
     * canGoToMessage allows it, it stores the target in messageReferenceHolder, requests the
     * scroll and loads messages, and onNotifyAddition later finishes the jump.
     */
    private fun goToSpecificMessage(spaceId : UUID = conversationId, targetMessageId: UUID, targetSourceMessageId : UUID = NULL_UUID, scrollingActionTelemetry: ScrollingActionTelemetry) : Unit {
        val messagePosition = messageViewModel.getMessagePositionById(messageId = targetMessageId)
        val isScrollIntermediateScrollNeeded = !messagePosition.isValidMessagePosition()


        if (!isScrollIntermediateScrollNeeded) {

            handleGoToSpecificMessageTelemetry(scrollingActionTelemetry, messagePosition)

            TeamsLogger.debug(
                "NativeScroll",
                "A NewReferencePoint already loaded (change request unnecessary) for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"
            )

            // no intermediate loads are need just scroll/positioning adjustments
            when(scrollingActionTelemetry){
                ScrollingActionTelemetry.GO_TO_QUOTED_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToQuotedMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_PINNED_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToPinnedMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_NEW_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToNewMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_NEW_REPLY -> takeScrollAction(
                    ScrollingAction.ScrollToNewReplyMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_OVERSEAS_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToOverseasMessage(messagePosition) )
                ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE -> takeScrollAction(
                    ScrollingAction.ScrollToSourceMessage(messagePosition) )
                // No scroll is issued here for config-change telemetry; that restore runs through
                // onNotifyAddition.
                ScrollingActionTelemetry.GO_TO_CONFIG_CHANGE_MESSAGE -> {
                }
                // This telemetry type only writes an info log.
                ScrollingActionTelemetry.GO_TO_GOD_KNOWS_WHERE -> {
                    TeamsLogger.info("NativeScroll", "Action not defined for ${scrollingActionTelemetry.name}")
                }
            }
        } else {
            if (!messagePosition.isValidMessagePosition()) {

                // When the jump is not allowed, nothing is stored or loaded and only a debug line
                // is written.
                if (messageActionsViewModel.canGoToMessage(spaceId, targetMessageId, targetSourceMessageId)) {
                    // The holder must be set before loading, so the onNotifyAddition that follows
                    // sees a valid reference and takes the reference-jump branch.
                    messageViewModel.messageReferenceHolder.init(pointerId = spaceId, newReferenceId = targetMessageId, scrollingActionTelemetry = scrollingActionTelemetry)
                    TeamsLogger.debug(
                        "NativeScroll",
                        "A NewReferencePoint change is requested for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"
                    )
                    messageViewModel.requestToScrollToMessage(targetMessageId)
                    messageViewModel.loadAvailableMessages() // contextual loading from location
                }
                else {
                    TeamsLogger.debug(
                        "NativeScroll",
                        "A NewReferencePoint change not allowed to be placed for messageId: $targetMessageId to ${scrollingActionTelemetry.name}"

                    )

                }
            }
        }
    }


    override fun handleAiMessageSummary(
        parentMessageUUID: UUID,
        shouldStartSummaryAutomatically: Boolean
    ) {
        // The mobile setting chooses between the AI assistant summary and the AI actions summary;
        // both receive the same arguments.
        if (mobileSettingsViewModel.isMobileAiMessageSummaryEnabled()) {
            handleAIAssistantMessageSummary(parentMessageUUID, shouldStartSummaryAutomatically)
        } else {
            handleAIActionsMessageSummary(parentMessageUUID, shouldStartSummaryAutomatically)
        }
    }

    /**
     * Logs the call and records a button-click metric. It shows the smart writer options only when
     * the input has text; empty input gets a long toast instead.
     */
    override fun handleSmartWriterSuggestions() {
        TeamsLogger.debug("AISmartWritingAssistance", "handleSmartWriterSuggestions called")
        // Message Compose Options click
        OnDeviceAIMetrics.sendSmartWriterButtonClickedEvent("compose_smart_writer_button_clicked")
        //Show Smart Options Layout as per text input
        val text = binding.sendMessageLayoutContainer.messageContent.text
        if (text.isEmpty()) {
            Toast.makeText(context, context?.getString(R.string.ai_rewrite_invalid_input), Toast.LENGTH_LONG).show()
        } else {
            setShowSmartWriterOptions(true)
        }
    }

    private fun isAIAssistantVisible(): Boolean {
        // On medium or expanded screens the assistant is looked up as a side sheet, otherwise as a
        // full-screen bottom sheet, both in childFragmentManager.
        return if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            SideSheetDialogFragment.isVisible(childFragmentManager)
        } else {
            FullScreenBottomSheetFragment.isVisible(childFragmentManager)
        }
    }

}
