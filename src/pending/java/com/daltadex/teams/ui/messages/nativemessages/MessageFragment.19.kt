/*
 * Turns user actions in a message stream into navigation, playback and translation work. Reply
 * handling records a scroll reference before opening the reply screen. Meeting recording callbacks
 * either open the recap screen, when the meeting summary setting is on, or fall back to the media
 * player or a recordings bottom sheet. Message translation tries on-device translation first and
 * watches the translate view model's state flow for this message. It falls back to the server
 * translation action when the language is unsupported, on-device translation is off, or a non-live
 * request fails.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.CreatorOrigin
import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.Recording
import com.daltadex.teams.R
import com.daltadex.teams.ai.translate.LanguageMapper
import com.daltadex.teams.ai.translate.TranslateUiState
import com.daltadex.teams.appshared.telemetry.ai.OnDeviceAiTranslationMetrics
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.content.RecordingVideoPlayerPayload
import com.daltadex.teams.ui.meetingrecap.screens.MeetingRecapTab
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsAdapter
import com.daltadex.teams.ui.meetings.recordings.RecordingsBottomSheetFragment
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.messages.nativeplayer.MediaPlayerActivity
import com.daltadex.teams.ui.messages.translation.MessageTranslationTelemetry
import com.daltadex.teams.ui.sharing.ForwardRecordingContainerItem
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.displayMasterDetailLayout
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.util.startActivitySafely
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Implements MeetingRecordingActions so that the recordings bottom sheet, which is given this
 * fragment, sends its option taps back to onRecordingOptionClicked.
 */
public open class MessageFragment() : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    private var containerId: UUID? = null
    private var justClosedReplyFragment = false

    private final fun handleReplyToMessage(messageItem: MessageItem) {
        messageViewModel.setInReplyFragment(true)
        // Set to true each time a reply is opened from this method.
        justClosedReplyFragment = true
        // When the list sits at the bottom, the scroll reference is the last message rather than
        // the tapped one, so returning from the reply restores the bottom of the stream.
        val id = if (binding.messageList.isScrolledToBottom()) {
            messageViewModel.getLastMessageId()
        } else {
            messageItem.messageId()
        }
        val messagePosition = messageViewModel.getMessagePositionById(id)
        // The pixel offset of that item's view is stored with the space and message ids, so the
        // list can later go back to the same scroll position.
        val currentOffsetPosition = binding.messageList.getItemViewScrollOffset(messagePosition)
        messageViewModel.getMessageReferenceHolder().init(
            messageItem.getSpaceId(),
            messageItem.messageId(),
            currentOffsetPosition,
            ScrollingActionTelemetry.GO_TO_SOURCE_MESSAGE,
        )
        // The reply action is keyed by the parent message id as a string, not by the tapped
        // message's own id.
        with(messageItem.parentMessageId().toString()) {
            messageReplyAction(this)
        }
    }
    /**
     * Returns the fixed strings "one_to_one" or "group" that the long-press translate telemetry
     * expects.
     */
    private final fun getConversationTypeForTelemetry(): String {
        return if (getConversationInfoViewModel().isOneOnOne()) {
            "one_to_one"
        } else {
            "group"
        }
    }
    /**
     * With the meeting summary setting on, this navigates to the recap screen with the recording
     * tab preselected. Otherwise it starts the media player directly for the tapped recording.
     */
    public override fun onRecordingClicked(meetingContainer: MeetingContainerInfo, recording: Recording) {
        if (getMobileSettingsViewModel().isAndroidMeetingSummaryEnabled()) {
            val params = bundleOf(
                "gotoTab" to MeetingRecapTab.RecordingTab.tab,
                "conversationId" to meetingContainer.backingSpaceId,
                "containerId" to meetingContainer.containerId,
                "isImcClosed" to true,
            )
            // The return stops the player from also being launched after navigating to the recap
            // screen.
            displayMasterDetailLayout(this, R.id.meetingRecapFragment, params)
            return
        }
        val payload = RecordingVideoPlayerPayload(recording.recordingId, meetingContainer.containerId, meetingContainer.containerTitle)
        startActivitySafely(requireContext(), MediaPlayerActivity.getIntent(requireContext(), payload))
    }
    /**
     * This works like onRecordingClicked, but gotoTab may be null, in which case the bundle
     * carries a null tab. Without the summary setting it shows the recordings bottom sheet instead
     * of a player.
     */
    public override fun openMeetingContent(meetingContainer: MeetingContainerInfo, gotoTab: MeetingRecapTab?) {
        if (getMobileSettingsViewModel().isAndroidMeetingSummaryEnabled()) {
            val params = bundleOf(
                "gotoTab" to gotoTab?.tab,
                "conversationId" to meetingContainer.backingSpaceId,
                "containerId" to meetingContainer.containerId,
                "isImcClosed" to true,
            )
            displayMasterDetailLayout(this, R.id.meetingRecapFragment, params)
            return
        }
        RecordingsBottomSheetFragment.show(childFragmentManager, meetingContainer, this)
    }
    public override fun onRecordingOptionClicked(option: MeetingRecordingsAdapter.MeetingContainerOptions, meetingContainer: MeetingContainerInfo) {
        // Options from the recordings bottom sheet are handled here. SHOW_IN_CONVERSATION leads to
        // no action in this branch.
        when (option) {
            MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING -> {
                shareRecordingContainer(meetingContainer)
            }
            MeetingRecordingsAdapter.MeetingContainerOptions.OPEN_IN_BROWSER -> {
                openInBrowser(meetingContainer)
            }
            MeetingRecordingsAdapter.MeetingContainerOptions.SHOW_IN_CONVERSATION -> {
            }
        }
    }
    private final fun shareRecordingContainer(meetingContainerInfo: MeetingContainerInfo) {
        // Passes an empty duration, so the shared label becomes the title followed by a single
        // space, for example "Standup" gives "Standup ".
        shareRecordingContainer(
            meetingContainerInfo.containerTitle,
            "",
            meetingContainerInfo.containerId,
        )
    }
    private final fun shareRecordingContainer(recordingTitle: String, recordingDuration: String, containerId: UUID) {
        TeamsLogger.debug("NativeMessage", "selected share recording container with id $containerId")
        val items = ForwardRecordingContainerItem(
            containerId,
            "$recordingTitle $recordingDuration",
            CreatorOrigin.MessageStream,
        )
        // Under tests the nav controller is found from the root view instead of through the
        // fragment. Both paths go to the same destination with the same bundle.
        if (TestUtils.isTest()) {
            navigateOrCatch(Navigation.findNavController(requireView()), R.id.forwardRecordingContainerFragment, bundleOf("forwardRecordingContainerItem" to items))
        } else {
            navigateOrCatch(
                findNavController(),
                R.id.forwardRecordingContainerFragment,
                bundleOf("forwardRecordingContainerItem" to items),
            )
        }
    }
    /**
     * Uses the first recording in the container, so recordings must not be empty, together with
     * the container's id and title.
     */
    private final fun openInBrowser(meetingContainerInfo: MeetingContainerInfo) {
        openRecordingVideoPlayer(
            meetingContainerInfo.recordings[0].recordingId,
            meetingContainerInfo.containerId,
            meetingContainerInfo.containerTitle,
        )
    }
    private final fun openRecordingVideoPlayer(recordingId: String, containerId: UUID, title: String) {
        val payload = RecordingVideoPlayerPayload(
            recordingId,
            containerId,
            title,
        )
        startActivitySafely(requireContext(), MediaPlayerActivity.getIntent(requireContext(), payload))
    }
    /**
     * The live-translation flag changes only how Loading is shown and whether an on-device error
     * falls back to the server.
     */
    private final fun handleMessageTranslate(messageId: UUID, messageText: String, isLiveTranslation: Boolean = false) {
        val isOnDeviceTranslationEnabled = getMobileSettingsViewModel().isMobileOnDeviceTranslationEnabled()
        val languageCode = getMobileSettingsViewModel().getCurrentTranslationLanguageCode()
        // A null mapping means the chosen language has no on-device equivalent.
        val mlKitLanguage = LanguageMapper.toMlKitLanguage(languageCode)
        // Fall back to server translation if on-device translation is disabled or language is not supported
        if (mlKitLanguage == null || !isOnDeviceTranslationEnabled) {
            // The unsupported-language event and log are sent only when on-device translation is
            // enabled. If the setting is off, the code goes to the server quietly.
            if (mlKitLanguage == null && isOnDeviceTranslationEnabled) {
                OnDeviceAiTranslationMetrics.sendTranslationLanguageNotSupportedEvent(languageCode)
                TeamsLogger.info("NativeMessage", "Language $languageCode not supported by ML Kit, using server. isOnDeviceTranslationEnabled: $isOnDeviceTranslationEnabled")
            }
            translateFallback(messageId, isLiveTranslation)
            return
        }
        // The collector is launched in the view lifecycle scope before translate is requested
        // below, so the states produced for this request reach this block. Collection ends when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            getTranslateViewModel().getTranslateUiState().collect(
                object : FlowCollector<TranslateUiState> {  // <TranslateUiState> must match the type of translateUiState
                    override suspend fun emit(value: TranslateUiState) {
                        when (value) {
                            is TranslateUiState.Success -> {
                                // Each branch acts only when shouldHandleTranslation accepts the
                                // emitted item and language together with this call's message id
                                // and language code. Any other state is ignored here.
                                if (MessageTranslationProcessor.shouldHandleTranslation(value.itemId, value.targetLanguageCode, messageId, languageCode)) {
                                    // emitting Success here so that the messageItemState.messageTranslationData returned by the
                                    // MessageTranslationDecorator is used by the DateTextFactory when updating the datetime.
                                    messageViewModel.updateMessageUiState(
                                        itemId = value.itemId.toString(),
                                        messageItemState = MessageItemState.Success(value.translatedText),
                                    )
                                    // Passing null clears the AI button's loading state that the
                                    // non-live Loading branch set.
                                    updateMobileAIButton(null)
                                    TranslateDisplayManager.showMessageTranslatedText(requireView(), value.translatedText, value.targetLanguageCode, this@MessageFragment)
                                }
                            }
                            is TranslateUiState.Error -> {
                                // Check if this error is for our message
                                if (MessageTranslationProcessor.shouldHandleTranslation(value.itemId, value.targetLanguageCode, messageId, languageCode)) {
                                    // Errors in a non-live request retry through the server path.
                                    // Live translation shows only the error.
                                    if (!isLiveTranslation) {
                                        // Fallback to server translation on error only when it's on a case other than Live Translation.
                                        translateFallback(messageId)
                                    }
                                    updateMobileAIButton(null)
                                    TranslateDisplayManager.showMessageTranslationError(requireView(), value.error)
                                }
                            }
                            is TranslateUiState.Loading -> {
                                // Check if this loading is for our message
                                if (MessageTranslationProcessor.shouldHandleTranslation(value.itemId, value.targetLanguageCode, messageId, languageCode)) {
                                    // Both cases show the in-progress indicator, but only a
                                    // regular request also puts the AI button of this message into
                                    // its loading state.
                                    if (isLiveTranslation) {
                                        TranslateDisplayManager.showMessageTranslationInProgress(requireView(), value.targetLanguageCode, viewLifecycleOwner.lifecycleScope, this@MessageFragment)
                                    } else {
                                        // On-device translation for regular message translation
                                        updateMobileAIButton(MessageTranslationState.TranslationState.Loading, messageId.toString())
                                        TranslateDisplayManager.showMessageTranslationInProgress(requireView(), value.targetLanguageCode, viewLifecycleOwner.lifecycleScope, this@MessageFragment)
                                    }
                                }
                            }
                            is TranslateUiState.Idle -> {
                                // Do nothing
                            }
                        }
                    }
                },
            )
        }

        // Use on-device translation
        getTranslateViewModel().translate(
            targetLanguageCode = mlKitLanguage,
            content = messageText,
            messageId = messageId.toString(),
        )
    }

    /**
     * This path is also used directly as the fallback from handleMessageTranslate. Whatever the
     * flags, it ends by sending a Translate message action with the LongPress source.
     */
    public fun translateFallback(messageId: UUID, isLiveTranslation: Boolean = false) {
        // Long-press telemetry is skipped for live translation, because that request does not come
        // from a long press.
        if (!isLiveTranslation) {
            // Track fallback to server translation to telemetry
            MessageTranslationTelemetry.trackLongPressTranslate(
                conversationType = getConversationTypeForTelemetry(),
                translationStatus = 1,
                language = getMobileSettingsViewModel().getCurrentTranslationLanguageCode(),
                pageReloadId = getConversationInfoViewModel().getConversationDetails().conversationId.toString(),
            )
        }
        // Send translation_fallback_to_server event to metrics when on-device translation is enabled
        if (getMobileSettingsViewModel().isMobileOnDeviceTranslationEnabled()) {
            // The language is read again from settings instead of being passed in. It is the same
            // code that handleMessageTranslate resolved, unless the setting changed in between.
            val languageCode = getMobileSettingsViewModel().getCurrentTranslationLanguageCode()
            // For example, if on-device translation is on but the language cannot be mapped, this
            // event is sent after the language-not-supported event. If on-device translation is
            // off, neither event is sent.
            OnDeviceAiTranslationMetrics.sendTranslationFallbackToServerEvent(languageCode, isLiveTranslation)
        }
        // Perform server action
        getMessageActionsViewModel().messageAction(
            messageId,
            MessageActionType.Translate,
            MessageActionSourceType.LongPress,
        )
    }

}
