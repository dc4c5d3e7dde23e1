/*
 * Extends the message composer screen with a footer for closed interop conversations, reaction
 * toggling, scheduled-message actions and a test idling resource. The footer composables read
 * cobranded colors and, when tapped, read the conversation info view model to navigate to the
 * backing space. Editing a scheduled message reports a synthetic successful send, marks the
 * schedule item as editing, loads the stored draft into the input and refreshes the input action
 * menu. The idling resource is created once and shared with the message view model.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.MessageSendValidationResult
import com.daltadex.scf.commonhead.models.MessageSendValidationResultType
import com.daltadex.scf.commonhead.models.ScheduledMessageDetails
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.EmojiPickerBottomSheet
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.colors.ButtonPrimaryColors
import com.daltadex.teams.util.navigateOrCatch
import java.util.UUID

open class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent,
    MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {
    /**
     * Being lateinit, it must be assigned before getButtonPrimaryColors composes, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cobrandingColorsHelper: CobrandingColorsHelper
    /**
     * setupExternalUsersBtn installs the footer only while this is true.
     */
    private var isIMC = false

    /**
     * Primary button with vertical padding and cobranded colors; by default a tap opens the
     * backing space.
     */
    @Composable
    private fun GoToSpaceButton(onClick: () -> Unit = { openBackingSpace() }) {
        WebexButton.PrimaryButton(
            onClick = onClick,
            text = stringResource(R.string.imc_go_to_space),
            modifier = Modifier.padding(vertical = 16.dp),
            buttonPrimaryColors = getButtonPrimaryColors()
        )
    }

    // Footer explaining why the conversation is closed, optionally with a button to the backing space.
    @Composable
    private fun GoToSpaceFooter(onClick: () -> Unit = { openBackingSpace() }, isBackingSpace: Boolean = false) {
        // Marked focusable so the footer can take focus as one element.
        Column(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .fillMaxWidth()
                .focusable(enabled = true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WebexText.SecondaryText(
                text = stringResource(R.string.conversation_close_reason),
                modifier = Modifier.padding(bottom = 16.dp),
                fontSize = FontSize.MEDIUM
            )
            // isBackingSpace defaults to false, so the footer installed by setupExternalUsersBtn
            // shows only the close-reason text.
            if (isBackingSpace) {
                WebexButton.PrimaryButton(
                    onClick = onClick,
                    text = stringResource(R.string.imc_go_to_space)
                )
            }
        }
    }

    /**
     * Passes the theme's default primary button colors to the cobranding helper and uses the
     * colors it returns.
     */
    @Composable
    private fun getButtonPrimaryColors(): ButtonPrimaryColors =
        cobrandingColorsHelper.getPrimaryButtonColors(WebexTeamsTheme.colors.buttonPrimaryColors)

    private fun openBackingSpace() {
        // If the conversation info has no value yet, nothing happens.
        getConversationInfoViewModel().getConversationInfo().value?.let {
            val backingSpaceId = it.roomInfo.imcRoomInfo.backingSpaceId
            // Targets this same fragment with the backing space id as its argument, so the backing
            // space opens as a new message screen.
            val action = MessageFragmentDirections.actionMessageFragmentSelf(backingSpaceId)
            findNavController().navigateOrCatch(context, action)
        }
    }

    private var idlingResource: CountingIdlingResource? = null

    /**
     * The resource is created on the first call only. Every later call returns that same instance,
     * and the view model receives it just once.
     */
    fun getIdlingResource(): IdlingResource {
        if (idlingResource == null) {
            // The second argument turns on debug counting in Espresso's CountingIdlingResource.
            idlingResource = CountingIdlingResource("messageFragmentIdlingResource", true)
            getMessageViewModel().setIdlingResource(idlingResource!!)
        }
        return idlingResource!!
    }

    override fun setupExternalUsersBtn() {
        if (isIMC) {
            getBinding().alertDialogComposeView.setContent {
                WebexTeamsTheme(themeType = getToolkitThemeType()) {
                    GoToSpaceFooter()
                }
            }
        }
    }

    /**
     * Returns false while the message input has no value.
     */
    override fun hasRestrictedUsers(): Boolean =
        getMessageViewModel().messageInput.value?.hasExternalParticipant ?: false

    /**
     * The picker gives the message id as a string, so it is converted to a UUID before the view
     * model call.
     */
    override fun onReaction(reactionResult: EmojiPickerBottomSheet.ReactionResult) {
        getMessageActionsVM().toggleReaction(
            messageId = reactionResult.messageId.toUuid(),
            emoji = reactionResult.emoji
        )
    }

    override fun scheduledMessageActions(messageId: UUID, messageActionType: MessageActionType) {
        getScheduledMessagesActionsViewModel().takeActionOnScheduledMessage(
            messageId,
            messageActionType
        )
    }

    override fun editScheduledMessage(scheduledMessageDetails: ScheduledMessageDetails) {

        // A Success validation result is passed through onMessageSentResult before any edit state
        // is set.
        val messageResult = MessageSendValidationResult()
        messageResult.validationResult = MessageSendValidationResultType.Success
        onMessageSentResult(messageResult)

        // The edit flag and draft id are set before the draft is read, and the same
        // scheduledMessageId is used both times.
        getMessageViewModel().scheduleMessageItem.setEditScheduledMessage(true)
        getMessageViewModel().scheduleMessageItem.setDraftId(scheduledMessageDetails.scheduledMessageId)
        val scheduledMessageDraft =
            getMessageViewModel().getDraftInfo(scheduledMessageDetails.scheduledMessageId)
        // Mentions are prepared from the draft before its content fills the send layout.
        getMessageViewModel().prepareMentions(scheduledMessageDraft)
        updateMessageInput(getBinding().sendMessageLayoutContainer, scheduledMessageDraft)
        // The action list is fetched after edit mode is on and then given to the input action menu
        // adapter.
        getMessageInputActionMenuAdapter().submitList(getMessageViewModel().getMessageInputActions())

    }

}
