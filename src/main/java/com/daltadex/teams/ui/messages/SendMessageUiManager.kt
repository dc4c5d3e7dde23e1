/*
 * A fragment base class hosts the Compose message composer and routes its ComposeViewEvent
 * callbacks to messageViewModel and to actions inherited from BaseMessagesFragment. NewComposeArea
 * renders MessageComposePanel from the view model's states and passes handleComposeViewEvent as
 * onEvent. handleComposeViewEvent dispatches on the event type and hands option events to
 * handleComposeViewOptionEvent. Several branches cast messageViewModel to ComposeUiViewModel, so
 * those events need the model to be of that type or the cast throws.
 */
package com.daltadex.teams.ui.messages

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.messages.nativemessages.MessageFragmentDirections
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeViewEvent
import com.daltadex.teams.ui.messages.nativemessages.composeview.ComposeViewOption
import com.daltadex.teams.ui.messages.nativemessages.composeview.MessageComposePanel
import com.daltadex.teams.ui.messages.nativemessages.composeview.SpaceIndicatorType
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.appshared.utils.Toaster
import com.daltadex.teams.util.UIUtils

abstract class SendMessageUiManager : BaseMessagesFragment() {
    internal fun handleComposeViewEvent(event: ComposeViewEvent) {
        // Every event is logged before dispatch, including those that do nothing.
        TeamsLogger.debug("NewComposeUi", "event:$event")
        when (event) {
            is ComposeViewEvent.OptionEvent -> handleComposeViewOptionEvent(event.type)
            ComposeViewEvent.ToggleOptionPanel -> {
                // The panel state is read before the toggle, so the keyboard is hidden only when
                // the panel is about to open. Reading it after toggleOptionPanel would flip that
                // test.
                if (!messageViewModel.composeViewUiState.value.isOptionPanelOpen) {
                    UIUtils.hideSoftKeyboard(requireActivity())
                }
                messageViewModel.toggleOptionPanel()
            }

            is ComposeViewEvent.MessageChanged -> (messageViewModel as ComposeUiViewModel).handleMessageChange(event.newValue)
            is ComposeViewEvent.SpaceIndicatorEvent -> handleSpaceIndicatorEvent(event.type)
            is ComposeViewEvent.RemoveAttachment -> messageViewModel.removeAttachment(event.fileId)
            // Removing a quote sets the current quoted message to null.
            ComposeViewEvent.RemoveQuote -> messageViewModel.setCurrentQuotedMessage(null)
            is ComposeViewEvent.VoiceClipViewPressed -> {
                // Press-down and release go to separate handlers, so one press-and-hold gesture
                // drives the voice clip view.
                if (event.isActionDown) {
                    voiceClipViewActionDown()
                } else {
                    voiceClipViewActionUp()
                }
            }

            // SendMessage is ignored by this dispatcher.
            ComposeViewEvent.SendMessage -> {} //no-op
            // RemoveVoiceClip clears every attachment, not only the voice clip.
            ComposeViewEvent.RemoveVoiceClip -> messageViewModel.clearAttachments()
        }
    }

    /**
     * The when is used as an expression and lists every ComposeViewOption, so a new option fails
     * to compile until it is handled here.
     */
    private fun handleComposeViewOptionEvent(event: ComposeViewOption) = when (event) {
        // Photos and Camera both check canUploadFiles first; when it is false, the user sees the
        // upload error and no picker opens.
        ComposeViewOption.Photos -> when (messageViewModel.canUploadFiles()) {
            true -> choosePhoto()
            false -> showFileUploadError()
        }

        ComposeViewOption.Camera -> when (messageViewModel.canUploadFiles()) {
            true -> handleTakePhotoOrVideo()
            false -> showFileUploadError()
        }

        ComposeViewOption.GIFs -> handleSelectGiphy()
        ComposeViewOption.Files -> handleSelectShareFile()
        ComposeViewOption.Mention -> (messageViewModel as ComposeUiViewModel).handleMentionAction()
        // When scheduling is unavailable, a short toast explains why instead of showing the
        // banner.
        ComposeViewOption.ScheduleSend -> when (isMessageSchedulingAvailable()) {
            true -> showMessageSchedulingBanner()
            false -> Toaster.showShort(requireContext(), R.string.scheduling_message_not_available)
        }

        // The VoiceClip option does nothing here; the voice clip view's press events arrive as
        // VoiceClipViewPressed.
        ComposeViewOption.VoiceClip -> Unit
        ComposeViewOption.AiAction -> handleAiMessageSummary()
        ComposeViewOption.Bitmoji -> {
            // Navigates through the generated nav-graph action from the message fragment.
            findNavController().navigate(MessageFragmentDirections.actionMessageFragmentToBitmojiFragment())
        }

        ComposeViewOption.Rewrite -> handleSmartWriterSuggestions()
    }

    /**
     * Every indicator type, including any that are not listed, is ignored.
     */
    private fun handleSpaceIndicatorEvent(type: SpaceIndicatorType) {
        when (type) {
            SpaceIndicatorType.PublicSpace -> {} /* no-op */
            SpaceIndicatorType.Sms -> {} /* no-op */
            SpaceIndicatorType.DataClassification -> {} /* no-op */
            else -> {} /* no-op */
        }
    }

    /**
     * with(messageViewModel) lets the panel read the compose states directly, and the function
     * reference sends every panel event back through handleComposeViewEvent.
     */
    @Composable
    fun NewComposeArea() {
        WebexTeamsTheme(themeType = toolkitThemeType) {
            with(messageViewModel) {
                MessageComposePanel(
                    composeViewUiState = composeViewUiState,
                    composeAttachmentState = composeAttachmentState,
                    composeQuoteState = composeQuoteState,
                    composeVoiceClipState = composeVoiceClipState,
                    composeOptionListState = composeOptionListState,
                    composeViewEvent = ::handleComposeViewEvent
                )
            }
        }
    }
}
