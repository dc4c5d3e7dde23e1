/*
 * Handles the message actions of a conversation screen: opening space links, quoting, forwarding,
 * pinning, replying in a thread or privately, reminders, and links found in messages. Most actions
 * ask a view model what is allowed, then move through the Navigation component with
 * navigateOrCatch. The link-opening path goes openMentionSpaceLink, then openTeamSpace, then
 * either quoting within this space, starting a new TeamsActivity during a call, or navigating to
 * this same fragment for another space. The reminder path goes handleReminder, then the direct
 * reminder screen, a popup anchored on the message row, or an edit sheet, depending on whether an
 * Edit entry exists and on screen size.
 */
package com.daltadex.teams.ui.messages.nativemessages

import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.daltadex.scf.commonhead.models.MessageActionSourceType
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.scf.commonhead.models.ReminderMenuItemType
import com.daltadex.scf.utils.CrashlyticsLogUtils
import com.daltadex.teams.R
import com.daltadex.teams.TeamsActivity
import com.daltadex.teams.appshared.utils.AccessibilityUtil
import com.daltadex.teams.appshared.utils.TestUtils
import com.daltadex.teams.appshared.utils.isInvalidUuid
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.appshared.utils.toUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.base.showAlertMessageDialog
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.messagehighlights.ClickedHighlightsEventTracker
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuItemType
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import com.daltadex.teams.ui.sharing.ForwardMessageItem
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.navigateOrCatch
import com.daltadex.teams.vidcast.prototype.VidCastClient
import java.util.UUID
import kotlinx.coroutines.launch

open class MessageFragment : SendMessageUiManager(),
    BackPressedListener,
    HandleTouchEvent,
    MeetingRecordingActions,
    ReactionEvent,
    IMessageScrollMediator {

    /**
     * Passed as text into thread navigation, so a null here reaches the thread screen as its
     * string form.
     */
    private var recipientId: UUID? = null
    private var sourceId: String? = null
    /**
     * Forwarded to the thread screen as isMeetingContainerChat.
     */
    private var isIMC = false //Represent if current in IMC chat view
    /**
     * Chooses how openTeamSpace opens another space: when true it starts a new TeamsActivity
     * instead of navigating inside this graph.
     */
    private var isOpenedFromInCall = false


    override fun openSpaceLink(conversationId: UUID) {
        // The result's flags are checked in order: canJoin first, then isValidTeamSpace, and
        // otherwise the link is only logged.
        val joinActionResult = messageActionsViewModel.checkIfCanJoinTeamSpace(conversationId)
        when {
            joinActionResult.canJoin -> {
                // When an alert is required, the join happens only from the dialog's confirm
                // callback.
                if (joinActionResult.shouldDisplayAlert) {
                    showAlertMessageDialog(joinActionResult.messageAlert, {
                        messageActionsViewModel.joinTeamSpace(conversationId)
                    })
                } else {
                    messageActionsViewModel.joinTeamSpace(conversationId)
                }
            }
            // A real space the user cannot join is shown on the unjoined team space screen, using
            // the current team id.
            joinActionResult.isValidTeamSpace -> openUnjoinedTeamSpaceDetails(conversationId)
            else -> TeamsLogger.debug(
                "NativeMessage",
                "openSpaceLink() called with: conversationId = $conversationId. " +
                        "Invalid teamSpace with: joinActionResult = $joinActionResult")
        }
    }

    private fun openTeamSpace(messagePacket: MessagePacket) {
        val teamSpaceId = messagePacket.conversationId
        val destinationMessageId = messagePacket.messageId

        // A link to this same space with no valid message id needs no action, because the user is
        // already here.
        if (teamSpaceId == conversationId && destinationMessageId.isInvalidUuid()) {
            return
        }

        if (teamSpaceId == conversationId && destinationMessageId.isValidUuid()) {
            // The same message id is passed as both the quoted and the source message, so the list
            // jumps to that message in place.
            goToQuoteMessage(
                spaceId = messagePacket.conversationId,
                quotedMessageId = messagePacket.messageId,
                sourceMessageId = messagePacket.messageId
            )
        } else {
            if (isOpenedFromInCall) {
                try {
                    TeamsLogger.info("Meetings", "open space in meeting")
                    val bundle = bundleOf("conversationId" to teamSpaceId.toString())

                    // During a call the space opens in a new TeamsActivity with the
                    // messageFragment destination, and the conversation id is given as a string
                    // argument.
                    TeamsActivity.startTeamsActivity(requireContext(), R.id.messageFragment, bundle,
                        requireActivity().javaClass.name)
                } catch (e: Exception) {
                    CrashlyticsLogUtils.logException(e)

                    TeamsLogger.debug("Meetings",
                        "attempt to open space in meeting failed with exception: ${e.message}")
                    // Only these two exception types are swallowed, and only outside UI tests.
                    // Every other exception, and these two in UI tests, is logged and then
                    // rethrown.
                    if (e is IllegalArgumentException || e is IllegalStateException) {
                        // Catch unhandled errors in the worst case scenario in order not to crash the app
                        if (!TestUtils.isUITest()) return
                    }
                    throw e
                }
            } else {
                // Another space opens as a new instance of this fragment, with activityId set to
                // the target message id.
                val messageFragment =
                    MessageFragmentDirections.actionMessageFragmentSelf(teamSpaceId.toString())
                        .apply { activityId = destinationMessageId.toString() }
                findNavController().navigateOrCatch(context, messageFragment)
            }
        }
    }

    private fun openUnjoinedTeamSpaceDetails(conversationId: UUID) {
        val action = MessageFragmentDirections.actionMessageFragmentToUnjoinedTeamSpaceFragment(
            conversationInfoViewModel.teamId.toString(),
            conversationId.toString()
        )
        findNavController().navigateOrCatch(context, action)
    }

    private fun quoteMessageAction(messageItem: MessageItem) {
        // The quote is stored on the view model first, and the input bar is updated only when
        // createQuoteMessage returns a non-null quote.
        messageViewModel.currentQuotedMessage = messageViewModel.createQuoteMessage(
            messageItem.messageId())
        messageViewModel.currentQuotedMessage?.also {
            updateQuoteMessageUI(it, binding.sendMessageLayoutContainer)
            // Focus moves to the quote container so screen reader users hear the attached quote.
            binding.sendMessageLayoutContainer.sendAccessibilityFocusToQuoteMessageContainer()
        }
    }

    override fun forwardMessageAction(messageItem: MessageItem) {
        // set forward msg
        val activeConversationId = conversationId
        val messageIdToForward = messageItem.messageId()
        val forwardMessageAction = MessageFragmentDirections
            .actionMessageFragmentToForwardMessageFragment(
                ForwardMessageItem(
                    activeConversationId,
                    messageIdToForward
                )
            )
        findNavController().navigateOrCatch(context,
            forwardMessageAction)
    }

    private fun messageDetailsAction(messageItem: MessageItem) {
        // For example, this copies "SpaceId:<space>\nMsgId:<message>\n" to the clipboard.
        val messageDetails = "SpaceId:${messageItem.spaceId}\n" +
                "MsgId:${messageItem.messageId()}\n"
        copyText(messageDetails)
    }

    private fun toggleMessagePinAction(messageItem: MessageItem, pinAsBanner: Boolean = false) {
        val messageId = messageItem.messageId()
        messageActionsViewModel.toggleMessagePin(messageId, pinAsBanner)

        // The announcement is chosen from the item's state before the toggle, so an unpinned item
        // announces "pinned".
        if (!messageItem.isPinned())
            AccessibilityUtil.announceForAccessibilityCompat(context,
                getString(R.string.accessibility_text_pinned_announcement))
        else
            AccessibilityUtil.announceForAccessibilityCompat(context,
                getString(R.string.accessibility_text_unpinned_announcement))
    }


    private fun messageReplyAction(messageId: String) {
        // The highlights interaction event is sent before navigating, and only when the tracker
        // judges it qualified.
        clickedHighlightsEventTracker.sendInSpaceInteractionEventIfQualified(
            messageId.toUuid(),
            ClickedHighlightsEventTracker.InteractionType.REPLY,
            messageHighlightsViewModel
        )
        val action = MessageFragmentDirections.actionMessageFragmentToMessageFragmentThread(
            conversationId.toString())
            .apply {
                // The thread opens rooted at this message, with the keyboard raised for an
                // immediate reply.
                rootMessageId = messageId
                recipientId = this@MessageFragment.recipientId.toString()
                isMeetingContainerChat = isIMC
                sourceId = this@MessageFragment.sourceId
                isOpenKeyboard = true
            }

        findNavController().navigateOrCatch(context, action)
    }

    private fun replyPrivately(messageItem: MessageItem) {
        messageActionsViewModel.messageAction(messageItem.messageId(),
            MessageActionType.ReplyPrivately,
            MessageActionSourceType.LongPress)
        // The forward item is built before the coroutine starts, while conversationId still refers
        // to the current space and not the one-to-one id that the inner val below shadows.
        val forwardMessageItem = ForwardMessageItem(conversationId, messageItem.messageId())

        // The coroutine is tied to the view lifecycle, so navigation does not happen once the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val personId = messageItem.senderContactId()
            val conversationId = createSpaceViewModel.getOneToOneConversationIdFromContactId(
                personId)
            // The one-to-one space opens as a new instance of this fragment, carrying the original
            // message as forwardMessageItem.
            val action = MessageFragmentDirections.actionMessageFragmentSelf(conversationId)
                .apply {
                    this.forwardMessageItem = forwardMessageItem
                }

            findNavController().navigateOrCatch(context, action)
        }
    }

    private fun handleReminder(
        actionTitle: String,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder? = null,
    ) {
        val reminderMenuItems = messageActionsViewModel.getReminderMenuItems(messageItem.messageId())

        // An Edit entry means a reminder already exists, so the user picks edit or delete instead
        // of opening the reminder screen directly.
        val hasEditReminderMenuOption =
            reminderMenuItems.firstOrNull {
                it.menuItemType == ReminderMenuItemType.Edit
            } != null

        if (!hasEditReminderMenuOption) {
            // The row highlight is cleared here because no menu will stay open to clear it later.
            messageAdapter.removeSelectedBackgroundColor()
            setReminder(actionTitle, messageItem)
            return
        }

        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            // On medium or expanded screens the popup needs the row view as its anchor, and
            // nothing is shown when no view holder is given.
            if (baseViewHolder != null) {
                showEditReminderPopupMenu(reminderMenuItems, messageItem, baseViewHolder)
            }
        } else {
            showEditReminderMenu(reminderMenuItems, messageItem)
        }
    }

    private fun setReminder(actionTitle: String, messageItem: MessageItem) {
        val action = MessageFragmentDirections.actionMessageFragmentToReminderFragment(
            actionTitle,
            messageItem.messageId(),
            conversationId
        )
        findNavController().navigateOrCatch(context, action)
    }

    private fun showEditReminderPopupMenu(
        reminderMenuItems: List<ReminderMenuItem>,
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder,
    ) {
        val menu = WebexPopupMenu(requireContext())

        // Each option closes the popup before handling its click, so the edit or delete runs with
        // the menu already gone.
        val menuOptions = mutableListOf<WebexPopupMenuOption>().apply {
            reminderMenuItems.forEach { reminderMenuItem ->
                add(
                    WebexPopupMenuOption(
                        title = reminderMenuItem.label,
                        menuItemType = getItemTypeForEditReminderMenu(reminderMenuItem),
                        onItemClick = {
                            menu.close()
                            handleEditReminderMenuClickAction(reminderMenuItem, messageItem)
                        }
                    )
                )
            }
        }

        menu.showAtView(
            menuOptions,
            anchorView = baseViewHolder.itemView,
            gravity = Gravity.TOP or Gravity.END)
        // The row highlight is cleared on any dismissal, whether from a click or from tapping
        // outside.
        menu.setOnDismissListener { messageAdapter.removeSelectedBackgroundColor() }
    }

    private fun showEditReminderMenu(
        reminderMenuItems: List<ReminderMenuItem>,
        messageItem: MessageItem,
    ) {
        // On compact screens the choice is shown in a sheet, marked visible at once.
        setShowEditReminderSheet(
            EditReminderSheetContent(reminderMenuItems, messageItem, isVisibleToUser = true))
    }

    private fun getItemTypeForEditReminderMenu(
        reminderMenuItem: ReminderMenuItem,
    ): WebexPopupMenuItemType {
        return when (reminderMenuItem.menuItemType) {
            // Delete is styled as a critical entry, and every other reminder item is styled as a
            // normal entry.
            ReminderMenuItemType.Delete -> WebexPopupMenuItemType.MENU_ENTRY_CRITICAL
            else -> WebexPopupMenuItemType.MENU_ENTRY
        }
    }

    fun handleEditReminderMenuClickAction(
        reminderMenuItem: ReminderMenuItem,
        messageItem: MessageItem,
    ) {
        // Edit sends telemetry and reopens the reminder screen, using the item's label as the
        // title. Delete removes the reminder at once, and any other type is only logged.
        when (reminderMenuItem.menuItemType) {
            ReminderMenuItemType.Edit -> {
                messageActionsViewModel.sendRemindersTelemetry(
                    messageItem.messageId(),
                    ReminderMenuItemType.Edit
                )
                setReminder(reminderMenuItem.label, messageItem)
            }
            ReminderMenuItemType.Delete -> messageActionsViewModel.deleteReminder(messageItem.messageId())
            else -> {
                TeamsLogger.debug("Reminders",
                    "action not supported in edit reminder menu")
            }
        }
    }

    private fun getReminderMessageActionItemType(messageId: UUID): WebexPopupMenuItemType {
        // The entry becomes a nested menu whenever the view model reports one for this message.
        return if (messageActionsViewModel.reminderEntryHasNestedMenu(messageId)) {
            WebexPopupMenuItemType.MENU_ENTRY_NESTED
        } else WebexPopupMenuItemType.MENU_ENTRY
    }

    override fun openWebexMeetingLink(uriString: String) {
        handlePMRLinkClicked(uriString)
    }

    override fun processWebexTeamsProtocolAction(uriString: String) {
        messageActionsViewModel.processWebexTeamsProtocolAction(uriString)
    }

    override fun openMentionSpaceLink(conversationId: UUID) {
        // A mention link carries only a conversation id, so it goes through the same space-opening
        // rules as other links.
        openTeamSpace(MessagePacket(conversationId))
    }

    override fun openLinkPreview(uriString: String) {
        // Ordinary links leave the app through launchIntent, and only VidCast links stay in the
        // app in an embedded webview.
        if (!VidCastClient.isVidCastLink(uriString)) {
            launchIntent(uriString)
            return
        }
        findNavController().navigateOrCatch(context,
            MessageFragmentDirections.actionMessageToVidCastEmbeddedWebview(uriString))
    }

    override fun playAudioFile(messageId: UUID) {
        // Only playback metrics are recorded here, through the message list view model.
        messageViewModel.messagesListVM.sendPlayAudioFileMetrics(messageId)
    }

}
