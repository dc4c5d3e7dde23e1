/*
 * Decides what the message screen loads or scrolls to on entry, shows or hides smart-reply chips,
 * hosts the smart-writer Compose content, sets the soft keyboard mode and handles toolbar back
 * navigation. Composer text changes go to handleSmartReplyTextChange, which hides the chips when
 * there is text and otherwise recomputes visibility through updateSmartReplyVisibility. In this
 * class, updateSmartReplyVisibility is the only place that can set the chips visible and the only
 * place that sends the displayed metric. A chip click inserts the suggestion, sends it and hides
 * the chips. shouldShowSmartReplyChips is lateinit, so it must be assigned before any text change,
 * chip click or visibility update.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.text.Editable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.ai.smartreply.SmartReplyUiState
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAIMetrics
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.ai.SmartWriterAiContent
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.util.NavUtils
import com.daltadex.teams.util.showKeyboardWithDelay
import java.util.UUID

/**
 * The class is open, and besides the smart-reply and navigation logic it overrides
 * clearForwardMessageItem to drop a pending forward.
 */
@Suppress("TooManyFunctions")
open class MessageFragment :
    SendMessageUiManager<FragmentMessageBinding>(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {
    /**
     * A pending forward applied by handleForwardedMessage and dropped, together with its argument,
     * by clearForwardMessageItem.
     */
    private var messageToBeForwarded: ForwardMessageItem? = null

    private var rootMessageId: UUID? = null

    /**
     * When this is a valid UUID, initMessageLoading takes the SMS load path instead of the
     * standard one.
     */
    private var smsChatId: UUID? = null

    /**
     * Holds the last fold flag passed to updateToolbarIcon.
     */
    private var isFoldValue: Boolean = false

    private var recipientId: UUID? = null

    /**
     * A one-shot request: handleKeyboardOptions opens the keyboard once, then resets this flag and
     * removes the "isOpenKeyboard" argument so later calls do not reopen it.
     */
    private var isOpenKeyboardForReply: Boolean = false

    /**
     * Compose state read by the chip content. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shouldShowSmartReplyChips: MutableState<Boolean>
        private set

    /**
     * Null and empty text both count as no text, and the result is stored in messageHasText so
     * recomputeSmartReplyVisibility can reuse it later.
     */
    private fun handleSmartReplyTextChange(text: Editable?) {
        val hasText = text != null && text.isNotEmpty()
        messageHasText = hasText

        val currentUiState = smartReplyViewModel.uiState.value
        val currentSuggestions =
            when (currentUiState) {
                is SmartReplyUiState.Success -> currentUiState.suggestions
                else -> null
            }
        // True only for a Success state with a non-empty list, so any other state counts as having
        // no suggestions.
        val hasSuggestions = currentUiState is SmartReplyUiState.Success && !currentSuggestions.isNullOrEmpty()

        // Typing hides the chips at once and sends no displayed metric.
        if (hasText) {
            TeamsLogger.debug("SmartReplies", "Smart Reply: User typed text, hiding chips")
            shouldShowSmartReplyChips.value = false
        } else {
            // Re-evaluate visibility state from scratch to sync everything
            updateSmartReplyVisibility(hasText = false, hasSuggestionsOverride = hasSuggestions)
        }
    }

    /**
     * An explicit override takes priority over the computed suggestion check. For example, with
     * hasText=false and a Success state holding 5 suggestions, the chips become visible.
     */
    private fun updateSmartReplyVisibility(
        hasText: Boolean,
        hasSuggestionsOverride: Boolean? = null
    ) {
        val currentUiState = smartReplyViewModel.uiState.value
        // Access the suggestions through the success object
        val successState = currentUiState as? SmartReplyUiState.Success
        val currentSuggestions = successState?.suggestions ?: emptyList<String>()

        // Use the explicit override when given, otherwise whether there are any suggestions
        val hasSuggestions = hasSuggestionsOverride ?: currentSuggestions.isNotEmpty()

        // Show suggestions only if no text is typed and there is at least one suggestion
        val showSuggestions = !hasText && hasSuggestions

        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply V2: updateSmartReplyVisibility(hasText=$hasText, hasSuggestions=$hasSuggestions) -> visible=$showSuggestions"
        )

        // The metric needs visible chips, a real list and the view model's permission, and its
        // count is capped at 3, so 5 suggestions report 3.
        if (showSuggestions && currentSuggestions.isNotEmpty() && messageViewModel.shouldSendDisplayedMetric()) {
            OnDeviceAIMetrics.sendSmartReplyDisplayedEvent(currentSuggestions.size.coerceAtMost(3))
        }
        shouldShowSmartReplyChips.value = showSuggestions
    }

    /**
     * Uses the stored messageHasText rather than the editor text, so visibility can be resynced
     * after a suggestion-state change without waiting for a text event.
     */
    private fun recomputeSmartReplyVisibility() {
        val hasText = messageHasText
        val currentUiState = smartReplyViewModel.uiState.value
        val hasSuggestions = currentUiState is SmartReplyUiState.Success && !currentUiState.suggestions.isNullOrEmpty()
        updateSmartReplyVisibility(hasText, hasSuggestions)
    }

    /**
     * Checked in priority order: a saved config-change position, then a valid message reference,
     * then a fresh load chosen by the available ids.
     */
    private fun initMessageLoading() {
        if (messageViewModel.uiConfigChangedState.isValid) {
            TeamsLogger.debug("NativeScroll", "Heading to space post-uiConfigChange: ${messageViewModel.uiConfigChangedState}")
            // The scroll is deferred until the list has processed pending layout, and the state is
            // checked again inside because it may no longer be valid by then.
            binding.messageList.post {
                if (messageViewModel.uiConfigChangedState.isValid) {
                    takeScrollAction(
                        ScrollingAction.ScrollToConfigChangeMessage(messageViewModel.uiConfigChangedState)
                    )
                }
            }
        } else if (messageViewModel.messageReferenceHolder.get().isValid) {
            TeamsLogger.debug("NativeScroll", "Heading to space newReferenceInfo: ${messageViewModel.messageReferenceHolder.get()}")
            TeamsLogger.debug(
                "NativeScroll",
                "Entering standardMode back from replyMode ${messageViewModel.messageReferenceHolder.get()}"
            )
            // Jumps to the referenced message and tags the scroll with the go-to-source telemetry.
            goToSpecificMessage(
                conversationId,
                messageViewModel.messageReferenceHolder.get().newReferenceId,
                telemetry = ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE
            )
        } else {
            TeamsLogger.debug("NativeScroll", "Heading to space from overseas: smsMode or standardMode?  spaceId: $conversationId")
            when {
                // Under instrumentation this first branch always matches, so the SMS load is used
                // there.
                isValidUuid(smsChatId) || TestUtils.isInstrumentation() -> {
                    TeamsLogger.debug("NativeScroll", "Entering smsMode from overseas")
                    messageViewModel.load(
                        chatId = conversationId,
                        rootMessageId = rootMessageId,
                        messageId = messageId,
                        smsChatId = smsChatId
                    )
                }
                // The standard load passes the legacy-chat flag and recipientId in place of
                // smsChatId. When neither id is valid, nothing is loaded.
                isValidUuid(conversationId) || TestUtils.isInstrumentation() -> {
                    TeamsLogger.debug("NativeScroll", "Entering standardMode from overseas")
                    messageViewModel.load(
                        chatId = conversationId,
                        rootMessageId = rootMessageId,
                        messageId = messageId,
                        isLegacyWebexChat = isLegacyWebexChat(),
                        recipientId = recipientId
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Does nothing when no forward is pending. Otherwise it loads the item into the view model and
     * then redraws the quote area from that state.
     */
    private fun handleForwardedMessage() {
        messageToBeForwarded
            ?.apply {
                messageViewModel.loadForwardedMessage(this)
                refreshQuoteMessageUI(binding.sendMessageLayoutContainer)
            }
    }

    /**
     * Returns early when there is no message view. A blank draft keeps the keyboard hidden, while
     * a non-blank draft leaves the current keyboard state unchanged.
     */
    private fun handleKeyboardOptions() {
        with(binding.sendMessageLayoutContainer) {
            with(messageView ?: return) {
                when (isOpenKeyboardForReply) {
                    true -> {
                        showKeyboardWithDelay()
                        arguments?.remove("isOpenKeyboard")
                        isOpenKeyboardForReply = false
                    }
                    false -> {
                        val window = requireActivity().window
                        when (text.isBlank()) {
                            true ->
                                window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                )
                            false ->
                                window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, so the chips do not
     * outlive the fragment's view.
     */
    private fun setupSmartReplyChips() {
        binding.smartReplyChipsContainer.apply {
            visibility = View.VISIBLE
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                WebexTeamsTheme(
                    themeType = toolkitThemeType
                ) {
                    setupSmartReplyChipsContent()
                }
            }
        }
    }

    /**
     * The order matters: the suggestion is written into the composer before performSend, so the
     * send picks up this text. The sent metric is recorded only after the send call.
     */
    internal fun onSmartReplyChipClick(suggestion: String, chipPosition: Int) {
        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply Chip clicked: $suggestion at position $chipPosition"
        )
        OnDeviceAIMetrics.sendSmartReplyChipClickedEvent(chipPosition)
        // Hide the chips after selecting a suggestion
        shouldShowSmartReplyChips.value = false
        // The message has text when the selected suggestion is not empty
        messageHasText = suggestion.isNotEmpty()

        binding.sendMessageLayoutContainer.messageView?.setText(suggestion)
        TeamsLogger.debug(
            "SmartReplies",
            "Smart Reply: Chip selected, chips hidden, text inserted"
        )

        binding.sendMessageLayoutContainer.performSend()
        OnDeviceAIMetrics.sendSmartReplyChipSentEvent(chipPosition)
    }

    /**
     * The callbacks pass rewritten text and progress-bar state back to the composer, and the
     * content itself toggles showSmartWriterOptions.
     */
    @Composable
    fun SmartWriterContent() {
        WebexTeamsTheme(
            themeType = toolkitThemeType
        ) {
            SmartWriterAiContent(
                sendMessageContent = binding.sendMessageLayoutContainer.messageContent.text,
                showOptions = showSmartWriterOptions,
                translateViewModel = translateViewModel,
                smartWriterViewModel = smartWriterViewModel,
                onRewrittenTextUpdate = { text ->
                    binding.sendMessageLayoutContainer.updateRewrittenText(text)
                },
                onToggleSendProgressBar = { show ->
                    binding.sendMessageLayoutContainer.toggleSendProgressBar(show)
                },
                onShowSmartWriterOptions = { show -> showSmartWriterOptions = show }
            )
        }
    }

    /**
     * The argument is removed as well as the field, so the forward is not restored from the
     * fragment's arguments later.
     */
    override fun clearForwardMessageItem() {
        arguments?.remove("forwardMessageItem")
        messageToBeForwarded = null
    }

    /**
     * Installs the toolbar as the support action bar on every call, and shows the up arrow only
     * when isFold is false.
     */
    private fun updateToolbarIcon(isFold: Boolean) {
        isFoldValue = isFold
        with(activity as AppCompatActivity) {
            this.setSupportActionBar(toolbarBinding.toolbar)
            this.supportActionBar?.setDisplayHomeAsUpEnabled(!isFold)
        }
        // Focus and keyboard are cleared before either navigation path. Both paths close the pane,
        // call updateContent(false) and clear dispatchers.
        toolbarBinding.toolbar.setNavigationOnClickListener {
            // Clear focus and hide keyboard
            binding.sendMessageLayoutContainer.clearMessageViewFocusAndHideKeyboard()

            // Handle interaction logic first
            if (hasInteracted()) {
                handleUserInteractionAndNavigation()
            } else {
                findNavController().popBackStack()
                updateContent(false)
                (activity as? TeamsActivity)?.closePane()
                clearDispatchers()
            }
        }
    }

    /**
     * Resets the interaction flags in both view models before leaving the screen.
     */
    private fun handleUserInteractionAndNavigation() {
        // Reset user interaction flags in the view models
        messageViewModel.setUserInteraction(false)
        messageActionsViewModel.setUserInteraction(false)

        // Close any open panes
        (activity as? TeamsActivity)?.closePane()

        // Navigate to the space list when opened from search, otherwise go back
        if (appViewModel.isOpenFromSearch.value == true) {
            NavUtils.getTeamsDefaultNavController(requireActivity())
                .navigate(R.id.spaceListFragment)
            // The search flag is cleared so the next back press pops normally instead of going to
            // the space list again.
            appViewModel.isOpenFromSearch.value = false
        } else {
            findNavController().popBackStack()
        }
        updateContent(false)
        clearDispatchers()
    }
}
