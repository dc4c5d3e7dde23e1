/*
 * Runs the conversation screen's message composer and its back navigation on top of
 * SendMessageUiManager. Callbacks from the send layout container feed messageViewModel: live text,
 * cursor position, mention popup events and scroll requests. The overrides switch the mic, send
 * and scheduling banner views in the binding. Back presses go through handleBackPressed, which
 * cancels an edit, leaves reply mode or calls handleBackNavigation. That method saves or clears
 * the draft, then pops one entry, closes the sliding pane, ends a guest chat or returns to the
 * space list. The lateinit fields must be assigned before initializeUI or endRecording run, or
 * access throws.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.text.Editable
import android.text.Selection
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.TeamsApplication
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.PhotoProcessTelemetry
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.ui.views.compose.MessageInputViewEvent
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.RecordingTimerUtil
import com.daltadex.teams.util.UIUtils
import java.util.UUID

open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    private lateinit var attachmentContentAdapter: AttachmentContentAdapter
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper

    /**
     * Keeps endRecording from starting the closing mic animation twice; the animation's end
     * callback sets it back to false.
     */
    private var hasCalledEndRecording = false
    /**
     * Set and cleared only by the mention popup events in initializeUI; handleBackNavigation reads
     * it to dismiss an open popup before leaving.
     */
    private var isMentionListVisible: Boolean = false

    /**
     * When true, handleBackNavigation never takes the shortcut back to the space list.
     */
    private var isIMC: Boolean = false
    /**
     * A valid id here also makes handleBackNavigation skip the space-list shortcut.
     */
    private var rootMessageId: UUID? = null
    /**
     * Passed through to initializeBaseUI together with conversationId.
     */
    private var smsChatId: UUID? = null

    private lateinit var recordingTimerUtil: RecordingTimerUtil

    override fun showMessageSchedulingBanner(isBannerVisible: Boolean, scheduledMessageId: UUID) {
        // The container is shown or hidden to match isBannerVisible, and its content is built for
        // scheduledMessageId inside the toolkit theme.
        binding.scheduleMessageInfoContainer.apply {
            isVisible = isBannerVisible
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(toolkitThemeType) {
                    messageSchedulingBannerContent(scheduledMessageId, this@MessageFragment, this)
                }
            }
            disposeComposition()
        }
    }

    override fun resetMessageSchedulingBanner() {
        // The scheduled item is reset in the view model before the banner is hidden, so a later
        // show starts from an empty item.
        messageViewModel.scheduleMessageItem.reset()
        binding.scheduleMessageInfoContainer.isVisible = false
    }

    override fun hideMic() {
        binding.sendMessageLayoutContainer.hideMic(cobrandingColorsHelper.textAccentColorStates)
    }

    override fun hideSend() {
        binding.sendMessageLayoutContainer.hideSend()
    }

    override fun resetMessageInput() {
        binding.sendMessageLayoutContainer.resetMessageInputForEdit()
    }

    override fun sendFocusMessageViewAccessibilityEvent() {
        // The focus event is sent only while accessibility is on, and nothing happens if the
        // container has no messageView.
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            binding.sendMessageLayoutContainer.messageView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Stops the recording timer, restores the original divider and send layout colours and
     * animates the mic back. [function] runs once that animation has ended.
     * @param hideThis passed on to the closing animation of the send view.
     */
    private fun endRecording(hideThis: Boolean, function: (() -> Unit)? = null) {
        setRecordingInProgress(false)
        // The timer is cancelled before it is reset, so no pending tick can write over the cleared
        // time.
        recordingTimerUtil.cancel()
        recordingTimerUtil.reset()
        updateDividerColorToOriginal()
        updateSendLayoutBgColorToOriginal()
        // A second call made during the animation only makes the compose container visible again
        // and returns without animating.
        if (!hasCalledEndRecording) {
            hasCalledEndRecording = true
            binding.sendMessageLayoutContainer.animateMicOpenEnd(viewLifecycleOwner.lifecycleScope, hideThis) {
                messageViewModel.setRecordingInProgress(false)
                binding.messageList.isEnabled = true
                hasCalledEndRecording = false
                // The timer label goes back to "00:00" only when a callback was passed, after that
                // callback runs.
                function?.let {
                    it.invoke()
                    binding.sendMessageLayoutContainer.setRecordingTimer("00:00")
                }
                binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            }
        } else {
            binding.sendMessageLayoutContainer.setComposeContainerVisibility(View.VISIBLE)
            return
        }
    }

    private fun checkLoadingForMoreMessages() {
        // No paging is requested while the space is first being opened.
        if (!isInitialSpaceOpen()) {

            // First visible position 0 requests loadMoreRowsRequest(true). A last visible position
            // equal to scrollableSize requests false. Any position in between requests nothing.
            if (binding.messageList.findFirstVisibleItemPosition() == 0) {
                messageViewModel.loadMoreRowsRequest(true)
            } else if (binding.messageList.findLastVisibleItemPosition() == scrollableSize) {
                messageViewModel.loadMoreRowsRequest(false)
            }
        }
    }

    /**
     * Returns false when the fragment has no arguments or the flag is absent.
     */
    private fun isForwardedFromIMC() = arguments?.getBoolean("isForwardMessageFromIMC", false) ?: false

    private fun processPhotoGalleryContents() {
        // Gallery results are handled only when the gallery's request code equals 211. Any other
        // code leaves the selection untouched.
        if (galleyViewModel.requestCode == 211) {
            val contentUrls = galleyViewModel.selectedEntriesList.map { it.getImageLocation() }
            val listSize = contentUrls.size
            TeamsLogger.debug("FileProcess", "list = $contentUrls, size = $listSize")
            // The selection is cleared before the attachment is created, so a repeated call cannot
            // send the same photos again.
            galleyViewModel.clearSelectedEntries()

            // The send button's state is saved and the button disabled while the attachments are
            // being created.
            val sendButtonLastState = binding.sendMessageLayoutContainer.isSendEnabled
            binding.sendMessageLayoutContainer.enabledSendView(false)

            try {
                val nonNullUrls: List<String> = contentUrls
                // Telemetry starts only for a non-empty list, but createAttachment is called
                // either way. Exceptions from either are only logged.
                if (nonNullUrls.isNotEmpty()) {
                    PhotoProcessTelemetry.startProcess(nonNullUrls.size)
                }
                messageViewModel.createAttachment(nonNullUrls)
            } catch (ex: Exception) {
                TeamsLogger.debug("FileProcess", "adding file error " + ex.localizedMessage + ", " + ex)
            }

            // Nothing was attached, so restore the send button's previous state
            if (contentUrls.isEmpty()) {
                binding.sendMessageLayoutContainer.enabledSendView(sendButtonLastState)
            }
        }
    }

    override fun handleNavigateUp() {
        UIUtils.hideSoftKeyboard(requireActivity())
        // In edit mode, navigating up cancels the edit and stays on the screen.
        if (messageViewModel.isEditMode) {
            cancelEditMessage()
            return
        }
        super.handleNavigateUp()
    }

    override fun handleBackPressed(callback: OnBackPressedCallback?) {
        // Both sheet contents are replaced with fresh instances on every back press, whichever
        // branch follows.
        showMessageActionsSheet = MessageActionsSheetContent()
        showEditReminderSheet = EditReminderSheetContent()
        if (!conversationId.isInvalidUuid()) {
            val parentActivity = activity as? TeamsActivity
            // The message-level back handling runs only when the activity is not a TeamsActivity
            // or its sliding pane is open. Otherwise it falls through to disabling the callback.
            if (parentActivity == null || parentActivity.slidingPaneOpen()) {
                callback?.isEnabled = false
                // The order matters: an edit is cancelled first, then reply mode is left, and only
                // then does the screen size decide between super and handleBackNavigation.
                if (isInEditMode) {
                    cancelEditMessage()
                    return
                }
                if (messageViewModel.isInReplyMode) {
                    messageViewModel.setInReplyFragment(false)
                    handleBackNavigation()
                    return
                }
                if (deviceInfoManager.isExpandedScreen(requireActivity())) {
                    super.handleBackPressed(callback)
                } else {
                    handleBackNavigation()
                }
                return
            }
        }
        // Reached for an invalid conversation id or a closed pane; the callback is disabled and
        // nothing else happens.
        callback?.isEnabled = false
    }

    /* return true if the send message layout holds text, a staged voice clip or a pending attachment,
    *  false otherwise.*/
    private fun isDraftCreated(): Boolean {
        return binding.sendMessageLayoutContainer.messageContent.text.isNotEmpty() || messageViewModel.hasStagedVoiceClip() || messageViewModel.hasAttachmentPending()
    }

    /**
     * Saves or clears the draft when not in reply mode, hides the keyboard and then navigates back
     * depending on the previous and current destinations of the navigation back stack.
     */
    override fun handleBackNavigation() {
        if (!messageViewModel.isInReplyMode) {
            if (isDraftCreated()) {
                TeamsLogger.debug("NativeMessage", "Draft being saved")
                messageViewModel.saveDraft(binding.sendMessageLayoutContainer.messageContent)
            } else {
                TeamsLogger.debug("NativeMessage", "Draft being cleared")
                messageViewModel.clearDraft()
            }
            dualPaneViewModel.backPressTriggered.postValue(true)
        }
        UIUtils.hideSoftKeyboard(requireActivity())
        val previousBackStackEntry = findNavController().previousBackStackEntry?.destination?.id
        val currentBackStackEntry = this.findNavController().currentBackStackEntry?.destination?.id
        run {
            // The space-list shortcut is taken in two cases. One is when the previous destination
            // is messageFragment, rootMessageId is invalid and isIMC is false. The other is when
            // the previous destination is searchListFragment, the current one is messageFragment
            // and the last message was sent.
            if (previousBackStackEntry != R.id.messageFragment || !rootMessageId.isInvalidUuid() || isIMC) {
                if (previousBackStackEntry != R.id.searchListFragment || currentBackStackEntry != R.id.messageFragment || !messageViewModel.isLastMessageSent) {
                    // A guest whose activity is a TeamsActivity skips this block and closes the
                    // guest chat instead.
                    if (!TeamsApplication.get().isGuest || requireActivity() !is TeamsActivity) {
                        (activity as? TeamsActivity)?.let {
                            if (it.slidingPaneOpen()) {
                                if (isMentionListVisible) {
                                    dismissMentionPopup()
                                }
                                // Leave the reply view before navigating back
                                if (messageViewModel.isInReplyMode) {
                                    findNavController().popBackStack()
                                }
                                // After any user interaction, navigation is handed to
                                // handleUserInteractionAndNavigation. Otherwise this screen is
                                // popped, its content hidden, the pane closed and the dispatchers
                                // cleared.
                                if (hasInteracted()) {
                                    handleUserInteractionAndNavigation()
                                } else {
                                    findNavController().popBackStack()
                                    updateContent(showContent = false)
                                    (activity as? TeamsActivity)?.closePane()
                                    clearDispatchers()
                                }
                                // Every exit path resets isLastMessageSent, so the search-list
                                // shortcut only applies right after a send.
                                messageViewModel.isLastMessageSent = false
                                return
                            }
                        }
                        // Used when the activity is not a TeamsActivity or its sliding pane is
                        // closed.
                        super.handleBackNavigation()
                        messageViewModel.isLastMessageSent = false
                        return
                    }
                    TeamsLogger.debug(
                        "GuestChat",
                        "back pressed on messageFragment opened from guest InCallFragment, calling finish on activity: " +
                            requireActivity()
                    )
                    closeChatForGuest()
                    messageViewModel.isLastMessageSent = false
                    return
                }
            }
            this.findNavController().popBackStack(R.id.spaceListFragment, false)
            updateContent(showContent = false)
            (activity as? TeamsActivity)?.closePane()
            messageViewModel.isLastMessageSent = false
        }
    }

    private fun hasInteracted(): Boolean =
        messageViewModel.hasUserInteraction.value == true || messageActionsViewModel.hasUserInteraction.value == true

    private fun initializeUI() {
        with(binding.sendMessageLayoutContainer) {
            // Each edit posts the live text and cursor start to the view models, then recomputes
            // whether the mic or the send button shows. Smart-reply handling runs only when it is
            // enabled.
            val onTextChanged: (Editable) -> Unit = { text ->
                if (this@MessageFragment.isSafe()) { // only run this code if this  fragment is in valid state
                    val messageContent = text.toString()
                    messageViewModel.postLiveMessage(messageContent)
                    messageViewModel.messageInputVM.textChanged(
                        messageContent,
                        Selection.getSelectionStart(text),
                    )
                    this@MessageFragment.determineMicOrSendVisibility()
                    if (isSmartReplyEnabled) {
                        this@MessageFragment.handleSmartReplyTextChange(text)
                    }
                }
            }

            val onMessageInputEvent: (MessageInputViewEvent) -> Unit = { event ->
                when (event) {
                    is MessageInputViewEvent.ShowMentionPopup -> {
                        isMentionListVisible = true
                        showMentionList(event.filterText)
                    }
                    MessageInputViewEvent.DismissMentionPopup -> {
                        isMentionListVisible = false
                        dismissMentionPopup()
                    }
                }
            }

            initializeUI(
                attachmentContentAdapter,
                onTextChanged,
                onMessageInputEvent,
                this@MessageFragment,
                viewLifecycleOwner,
            ) {
                // After layout the list scrolls to the bottom, unless a valid UI
                // configuration-change state is held.
                if (!messageViewModel.uiConfigChangedState.isValid()) {
                    takeScrollAction(ScrollingAction.ScrollToBottomModerated)
                }
            }

            updateContentContainer()

            initializeBaseUI(this, conversationId, smsChatId)
            setupExternalUsersBtn()
            setMentionsPopupAnchor(sendMessageLayout)
        }
        // The gallery grid's span count comes from the photo_grid_column_count integer resource.
        galleyViewModel.setSpanSize(requireContext().resources.getInteger(R.integer.photo_grid_column_count))

        // The observer is registered only if accessibility is on when the UI is built; turning it
        // on later adds no announcements.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            messageViewModel.newIncomingMessagesSenders.observe(viewLifecycleOwner) { sendersPair ->
                binding.root.postDelayed({
                    this@MessageFragment.context?.let {
                        constructAnnouncingNewMessages(sendersPair)?.let { text ->
                            TeamsLogger.debug("NativeMessage", text)
                            AccessibilityUtil.announceForAccessibilityCompat(it, text)
                        }
                    }
                }, 500L)
            }
        }
        galleyViewModel.setFinishChoosingPhoto(false)
    }
}
