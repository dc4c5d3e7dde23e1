/*
 * Shows the action menu for one message in a conversation's message list. On medium or expanded
 * screens it is a popup anchored at the touched row; on other screens it is a modal bottom sheet,
 * and reminder choices get a sheet of their own. Both menu paths take the enabled actions from
 * messageActionsViewModel and drop the translation actions unless message translation is on, live
 * translation is off and the message supports translation. Taps go to handleMessageAction, or to
 * onEmojiClick for quick reactions. Dismissing a menu clears the row highlight through
 * messageAdapter.
 */
package com.daltadex.teams.ui.messages.nativemessages

import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.daltadex.scf.commonhead.models.MessageAction
import com.daltadex.scf.commonhead.models.MessageActionType
import com.daltadex.scf.commonhead.models.ReminderMenuItem
import com.daltadex.scf.commonhead.models.ReminderMenuItemType
import com.daltadex.scf.commonhead.models.TranslationStatus
import com.daltadex.teams.appshared.utils.isValidUuid
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialActivity
import com.daltadex.teams.ui.calls.interstitial.MeetingInterstitialFragmentArgs
import com.daltadex.teams.ui.camera.HandleTouchEvent
import com.daltadex.teams.ui.joinmeeting.RequestJoinMeetingParams
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingActions
import com.daltadex.teams.ui.messages.SendMessageUiManager
import com.daltadex.teams.ui.messages.nativemessages.emoji.emojimenu.ReactionEvent
import com.daltadex.teams.ui.messages.nativemessages.model.MessageItem
import com.daltadex.teams.ui.popupmenu.WebexPopupMenu
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuItemType
import com.daltadex.teams.ui.popupmenu.WebexPopupMenuOption
import com.daltadex.teams.ui.views.BackPressedListener
import com.daltadex.teams.uitoolkit.components.dialog.WebexBottomSheetDialog
import com.daltadex.teams.util.OSUtils
import com.daltadex.teams.util.UIUtils
import com.daltadex.teams.wrapper.R
import java.util.UUID

class MessageFragment : SendMessageUiManager(), BackPressedListener, HandleTouchEvent, MeetingRecordingActions, ReactionEvent, IMessageScrollMediator {

    /**
     * Only whether this holds a valid UUID is used: both menus pass that flag to
     * getMessageActionsEnabled, so it changes which actions are offered.
     */
    private var rootMessageId: UUID? = null


    /**
     * Passed as the popup's xOffset when the popup is shown at the row's itemView.
     */
    private var touchLocationX: Int = 0

    /**
     * The join value defaults to the conversation id and callId defaults to empty. The helper gets
     * the first try at a room join. If it doesn't handle it, the interstitial activity opens with
     * conversationId and callId, not requestMeetingValue, with "room" as the call origin.
     */
    private fun handleJoinMeeting(requestMeetingValue: String = conversationId.toString(), callId: String = "") {
        val processActionResult = joinMeetingHelper.handleJoinMeeting(
            RequestJoinMeetingParams(
                joinType = "room",
                joinValue = requestMeetingValue,
            )
        )

        // When the helper handled the request, this method only logs; nothing else is started.
        if (processActionResult.handled()) {
            // handled by the join meeting helper
            TeamsLogger.debug("Calling", "handleJoinMeeting, origin: room")
        } else {
            TeamsLogger.debug("Calling", "Go to Interstitial page")
            MeetingInterstitialActivity.start(requireContext(),
                MeetingInterstitialFragmentArgs.Builder(conversationId.toString(), callId)
                    .setCallOrigin("room")
                    .build()
            )
        }
    }
    /**
     * Builds the popup options in the order the view model returns the actions, except that the
     * quick-reaction row is moved to the front. Only after the popup is shown is the dismiss
     * listener set that removes the row highlight.
     */
    private fun showPopUpMenu(
        messageItem: MessageItem,
        baseViewHolder: MessageAdapter.BaseViewHolder
    ) {
        val menu = WebexPopupMenu(
            context = requireContext(),
            favoriteEmoji = ReactionsUtils.fetchFavoriteEmoji(perUserSettings)
        )
        val menuOptions = mutableListOf<WebexPopupMenuOption>()

        // Check if the Translation menu option can be shown
        val isMessageTranslationEnabled = mobileSettingsViewModel.isMessageTranslationEnabled()
        val isLiveTranslationEnabled = conversationInfoViewModel.isLiveTranslationEnabled()
        // Translation options are shown only when all three conditions hold. For example,
        // translation enabled, live translation off and a supported message give false, so the
        // options stay. If any one of the three fails, this is true and both translation actions
        // are skipped below.
        val shouldHideTranslationOptions = !(isMessageTranslationEnabled && !isLiveTranslationEnabled &&
                messageItem.isTranslationSupported())

        for (menuItem in messageActionsViewModel.getMessageActionsEnabled(
            messageItem.messageId(),
            rootMessageId.isValidUuid(),
            mobileSettingsViewModel.isCollapsedThreadAllowed())
        ) {
            // Translate and HideTranslation are dropped together, so the menu never shows just one
            // of the pair because of these settings.
            if (shouldHideTranslationOptions && (
                        menuItem.messageActionType == MessageActionType.Translate
                                || menuItem.messageActionType == MessageActionType.HideTranslation)) continue
            when (menuItem.messageActionType) {
                // Inserted at index 0, so the quick-reaction row is always first. A clicked view
                // whose tag is a String is treated as an emoji and toggled as a reaction. Any
                // other view falls through to handleMessageAction. The menu closes in both cases.
                MessageActionType.AddReaction -> menuOptions.add(0,
                    WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        extraObj = messageItem,
                        itemType = WebexPopupMenuItemType.MENU_QUICK_REACTIONS,
                        clickAction = { view ->
                            (view.tag as? String)?.let { emoji ->
                                onEmojiClick(emoji, messageItem)
                            } ?: handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.close()
                        }
                    )
                )
                // The item type comes from getReminderMessageActionItemType for this message id.
                // The dismiss listener is replaced with an empty one before closing, so the
                // listener set after showAtView does not run here and the row highlight is not
                // removed on this path.
                MessageActionType.Reminder -> {
                    menuOptions.add(WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        itemType = getReminderMessageActionItemType(messageItem.messageId()),
                        extraObj = messageItem,
                        clickAction = {
                            handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.setOnDismissListener {}
                            menu.close()
                        }
                    ))
                }
                else ->                     menuOptions.add(
                    WebexPopupMenuOption(
                        menuItem.title,
                        getMessageActionIcon(menuItem.messageActionType, messageItem.isPinned()),
                        clickAction = {
                            handleMessageAction(menuItem, messageItem, baseViewHolder)
                            menu.close()
                        }))
            }
        }
        // The dismiss listener is attached after showAtView. Any dismissal except the reminder
        // path clears the selected background.
        menu.showAtView(menuOptions, baseViewHolder.itemView, xOffset = touchLocationX)
        menu.setOnDismissListener {
            messageAdapter.removeSelectedBackgroundColor()
        }
    }

    /**
     * Large screens get the popup right away, after the soft keyboard is hidden. Otherwise only
     * showMessageActionsSheet is assigned, with the message and true; no sheet is drawn in this
     * method.
     */
    override fun openMessageActionMenu(messageItem: MessageItem, baseViewHolder: MessageAdapter.BaseViewHolder) {
        // Medium and expanded devices get a popup menu, others the bottom sheet
        if (OSUtils.isMediumOrExpandedDevice(requireContext())) {
            UIUtils.hideSoftKeyboard(requireActivity())
            showPopUpMenu(messageItem, baseViewHolder)
            return
        }
        showMessageActionsSheet = MessageActionsSheetContent(messageItem, true)
    }

    /**
     * Bottom sheet listing the reminder menu items of a message.
     *
     * @param reminders reminder menu items to show
     * @param item message the reminder belongs to
     * @param onDismiss invoked when the sheet is dismissed
     */
    @ExperimentalMaterial3Api
    @Composable
    internal fun EditReminderBottomSheet(
        reminders: List<ReminderMenuItem>,
        item: MessageItem,
        onDismiss: () -> Unit
    ) {
        // Passing true skips the partially expanded state, so this sheet opens fully expanded. The
        // main actions sheet uses the default instead.
        val state = rememberModalBottomSheetState(true)

        WebexBottomSheetDialog.StandardModalBottomSheet(
            modifier = Modifier.testTag("message_action_edit_reminder_bottom_sheet"),
            onDismissRequest = {
                messageAdapter.removeSelectedBackgroundColor()
                onDismiss()
            },
            sheetState = state
        ) {
            // A tap runs the reminder action and then onDismiss. The highlight is cleared only in
            // onDismissRequest, so a tap does not clear it.
            reminders.forEach { reminderMenuItem ->
                MessageActionsSheetListItem(
                    getReminderMenuItemIcon(reminderMenuItem.type),
                    reminderMenuItem.title
                ) {
                    handleReminderMenuItem(reminderMenuItem, item)
                    onDismiss()
                }
            }
        }
    }

    /**
     * Returns the icon for the [ReminderMenuItemType]: Edit, Delete, or the alert icon otherwise.
     *
     * @param itemType
     */
    @DrawableRes
    fun getReminderMenuItemIcon(itemType: ReminderMenuItemType): Int {
        // Any type other than Edit or Delete gets the alert icon.
        return when (itemType) {
            ReminderMenuItemType.Edit -> com.daltadex.teams.palette.R.drawable.ic_edit_regular
            ReminderMenuItemType.Delete -> com.daltadex.teams.palette.R.drawable.ic_delete_regular
            else -> com.daltadex.teams.palette.R.drawable.ic_alert_regular
        }
    }

    /**
     * The compact-screen counterpart of showPopUpMenu. It builds the same filtered action list,
     * may append a Translate or HideTranslation entry, sorts the list and renders it as sheet
     * rows. Dismissing the sheet clears the highlight and, in edit mode, refreshes the message
     * input.
     */
    @ExperimentalMaterial3Api
    @Composable
    internal fun MessageActionsBottomSheet(
        item: MessageItem,
        onDismiss: () -> Unit
    ) {
        val state = rememberModalBottomSheetState()
        // Read once and kept for as long as this composable stays in the composition.
        val favoriteEmoji = remember { ReactionsUtils.fetchFavoriteEmoji(perUserSettings) }

        val isMessageTranslationEnabled = mobileSettingsViewModel.isMessageTranslationEnabled()
        val isLiveTranslationEnabled = conversationInfoViewModel.isLiveTranslationEnabled()
        val shouldHideTranslationOptions = !(isMessageTranslationEnabled && !isLiveTranslationEnabled && item.isTranslationSupported())

        // Recomputed only when item or shouldHideTranslationOptions changes. Other inputs, such as
        // rootMessageId or the collapsed-thread setting, do not trigger a rebuild.
        val messageActions =
            remember(item, shouldHideTranslationOptions) {
                var acts = messageActionsViewModel
                    .getMessageActionsEnabled(item.messageId(), rootMessageId.isValidUuid(), mobileSettingsViewModel.isCollapsedThreadAllowed()).toMutableList()
                if (shouldHideTranslationOptions) {
                    acts = acts.filter { it.messageActionType != MessageActionType.Translate &&
                            it.messageActionType != MessageActionType.HideTranslation }.toMutableList()
                }
                // At most one extra entry is appended, chosen by the message's translation status.
                // The none checks stop it from duplicating an action the view model already
                // returned.
                if (shouldShowTranslationActionsForMessage(item) && isMessageTranslationEnabled) {
                    // A Translated status offers "Hide translation"; every other status offers
                    // "Translate".
                    val isMessageTranslated = item.messagesListRow.messageDetails.translation.status == TranslationStatus.Translated
                    if (isMessageTranslated) {
                        // Add additional option: "Hide translation"
                        if (acts.none { it.messageActionType == MessageActionType.HideTranslation }) {
                            val messageAction = MessageAction()
                            messageAction.messageActionType = MessageActionType.HideTranslation
                            messageAction.title = getString(R.string.LS_HideTranslation)
                            messageAction.isEnabled = true
                            acts.add(messageAction)
                        }
                    } else {
                        // Add additional option: "Translate"
                        if (acts.none { it.messageActionType == MessageActionType.Translate }) {
                            val translationMessageAction = MessageAction()
                            translationMessageAction.messageActionType = MessageActionType.Translate
                            translationMessageAction.title = getString(R.string.LS_Translate)
                            translationMessageAction.isEnabled = true
                            acts.add(translationMessageAction)
                        }
                    }
                }
                // Sorting by messageActionType puts any appended translation entry in its ordered
                // place rather than at the end. The result is a new list, not the mutable one
                // built above.
                acts.sortedBy { it.messageActionType }
            }
        WebexBottomSheetDialog.StandardModalBottomSheet(
            modifier = Modifier.testTag("message_action_bottom_sheet"),
            onDismissRequest = {
                messageAdapter.removeSelectedBackgroundColor()
                if (messageViewModel.isEditMode) {
                    // Runs only while the view model is in edit mode, before the caller's
                    // onDismiss.
                    messageViewModel.updateMessageInput()
                }
                onDismiss()
            },
            sheetState = state
        ) {
            // AddReaction is drawn as an emoji row. Picking an emoji reacts and dismisses the
            // sheet. The add-emoji button goes to handleMessageAction without dismissing.
            messageActions.forEach { messageAction ->
                if (messageAction.messageActionType == MessageActionType.AddReaction) {
                    MessageActionsSheetEmojiListItem(
                        messageAction,
                        favoriteEmoji,
                        onEmojiClick = { emoji ->
                            onEmojiClick(emoji, item)
                            onDismiss()
                        },
                        onAddEmojiClick = { handleMessageAction(messageAction, item, null) })
                } else {
                    MessageActionsSheetListItem(
                        icon = getMessageActionIcon(
                            messageAction.messageActionType,
                            item.isPinned()
                        ),
                        title = messageAction.title,
                        testTag = messageAction.messageActionType.testTag
                    ) {
                        // The sheet passes no view holder, unlike the popup path.
                        handleMessageAction(messageAction, item, null)
                        onDismiss()
                    }
                }
            }
        }
    }


    /**
     * Reactions are toggled only when the send-emoji-reactions setting is on; otherwise nothing
     * happens here. The popup still closes, because its click action calls close() after this.
     */
    fun onEmojiClick(emoji: String, messageItem: MessageItem) {
        if (mobileSettingsViewModel.isSendEmojiReactionsEnabled) {

            messageActionsVM.toggleReaction(messageItem.messageId(), emoji)
        }
    }




}
